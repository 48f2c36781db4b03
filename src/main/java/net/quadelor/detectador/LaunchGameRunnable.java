/*
 * Closes the given capturarfoto activity and starts juegokeypressed, building the intent from the
 * application context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class LaunchGameRunnable implements Runnable {
    final capturarfoto fotoActivity;

    LaunchGameRunnable(capturarfoto fotoActivity) {
        this.fotoActivity = fotoActivity;
    }

    @Override
    public void run() {
        fotoActivity.finish();
        fotoActivity.startActivity(new Intent(fotoActivity.getApplicationContext(), juegokeypressed.class));
    }
}
