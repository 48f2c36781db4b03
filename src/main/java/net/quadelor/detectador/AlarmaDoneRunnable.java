/*
 * Ends an alarm cycle: frees the owner's media player, releases the camera when present, then
 * schedules the next detection round.
 */
package net.quadelor.detectador;

class AlarmaDoneRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaDoneRunnable(alarmaygojuego alarma) {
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
