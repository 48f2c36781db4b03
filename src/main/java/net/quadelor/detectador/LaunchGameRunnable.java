package net.quadelor.detectador;

import android.app.Activity;
import android.content.Intent;

class LaunchGameRunnable implements Runnable {
    final capturarfoto fotoActivity;

    LaunchGameRunnable(capturarfoto fotoActivity) {
        this.fotoActivity = fotoActivity;
    }

    @Override
    public void run() {
        fotoActivity.finish();
        Activity activity = fotoActivity;
        activity.startActivity(new Intent(activity.getApplicationContext(), juegokeypressed.class));
    }
}
