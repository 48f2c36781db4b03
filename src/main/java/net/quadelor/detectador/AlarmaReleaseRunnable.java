package net.quadelor.detectador;

class AlarmaReleaseRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaReleaseRunnable(alarmaygojuego alarma) {
        this.alarma = alarma;
    }

    public void run() {
        alarmaygojuego.access$100(alarma, alarma.mediaPlayer);
        if (alarma.camera != null) {
            alarma.camera.release();
        }
        alarma.scheduleDetection();
    }
}
