/*
 * Ends an alarm cycle: frees the owner's media player, releases the camera when one exists, then
 * schedules detection again.
 */
package net.quadelor.detectador;

class AlarmaStopRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaStopRunnable(alarmaygojuego alarma) {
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
