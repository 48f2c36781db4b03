/*
 * Frees the alarm's media player and any open camera, then schedules detection again, in the same
 * order as the other alarm-ending runnables.
 */
package net.quadelor.detectador;

class AlarmaReleaseRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaReleaseRunnable(alarmaygojuego alarma) {
        this.alarma = alarma;
    }

    public void run() {
        alarma.releasePlayer(alarma.mediaPlayer);
        if (alarma.camera != null) {
            alarma.camera.release();
        }
        alarma.scheduleDetection();
    }
}
