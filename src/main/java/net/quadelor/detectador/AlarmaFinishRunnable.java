/*
 * Ends an alarm cycle: frees the owning activity's media player, releases a non-null camera, then
 * calls scheduleDetection to start detection again.
 */
package net.quadelor.detectador;

class AlarmaFinishRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaFinishRunnable(alarmaygojuego alarma) {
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
