/*
 * Ends an alarm cycle: frees the owner's media player, releases its camera if one is open, then
 * calls scheduleDetection to rearm detection.
 */
package net.quadelor.detectador;

class AlarmaCleanupRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaCleanupRunnable(alarmaygojuego alarma) {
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
