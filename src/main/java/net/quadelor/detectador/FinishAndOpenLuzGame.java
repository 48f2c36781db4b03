package net.quadelor.detectador;

import android.content.Intent;

/**
 * Runnable that finishes the given alarmaygojuego activity and then starts juegoluz, building the
 * intent from the application context.
 */
class FinishAndOpenLuzGame implements Runnable {
    final alarmaygojuego activity;

    FinishAndOpenLuzGame(alarmaygojuego alarmaygojuego) {
        this.activity = alarmaygojuego;
    }

    public void run() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), juegoluz.class));
    }
}
