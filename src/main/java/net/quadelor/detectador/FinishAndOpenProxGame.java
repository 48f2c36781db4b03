package net.quadelor.detectador;

import android.content.Intent;

/**
 * Runnable that finishes the given alarmaygojuego activity and then starts gotojuegoprox, building
 * the intent from the application context.
 */
class FinishAndOpenProxGame implements Runnable {
    final alarmaygojuego activity;

    FinishAndOpenProxGame(alarmaygojuego alarmaygojuego) {
        this.activity = alarmaygojuego;
    }

    public void run() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), gotojuegoprox.class));
    }
}
