package net.quadelor.detectador;

import android.content.Intent;

/**
 * Runnable that finishes the given alarmaygojuego activity and then starts juegoelectricidad,
 * building the intent from the application context.
 */
class FinishAndOpenElectricidadGame implements Runnable {
    final alarmaygojuego activity;

    FinishAndOpenElectricidadGame(alarmaygojuego alarmaygojuego) {
        this.activity = alarmaygojuego;
    }

    public void run() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), juegoelectricidad.class));
    }
}
