package net.quadelor.detectador;

import android.content.Intent;

/**
 * Runnable that finishes the given alarmaygojuego activity and then starts gotojuegoxyz, building
 * the intent from the application context.
 */
class FinishAndOpenXyzGame implements Runnable {
    final alarmaygojuego activity;

    FinishAndOpenXyzGame(alarmaygojuego alarmaygojuego) {
        this.activity = alarmaygojuego;
    }

    public void run() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), gotojuegoxyz.class));
    }
}
