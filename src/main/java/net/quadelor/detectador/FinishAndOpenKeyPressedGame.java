package net.quadelor.detectador;

import android.content.Intent;

/**
 * Runnable that finishes the given alarmaygojuego activity and then starts juegokeypressed,
 * building the intent from the application context.
 */
class FinishAndOpenKeyPressedGame implements Runnable {
    final alarmaygojuego activity;

    FinishAndOpenKeyPressedGame(alarmaygojuego alarmaygojuego) {
        this.activity = alarmaygojuego;
    }

    public void run() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), juegokeypressed.class));
    }
}
