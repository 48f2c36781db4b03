/*
 * Closes the alarmaygojuego activity and starts juegoparado in its place from the application
 * context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class ParadoLaunchRunnable implements Runnable {
    final alarmaygojuego activity;

    ParadoLaunchRunnable(alarmaygojuego activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
        activity.startActivity(new Intent(activity.getApplicationContext(), juegoparado.class));
    }
}
