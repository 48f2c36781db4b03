/*
 * Ends an alarm cycle on alarmaygojuego: frees the media player, releases the camera if it is set,
 * then rearms detection.
 */
package net.quadelor.detectador;

class AlarmaEndRunnable implements Runnable {
    final alarmaygojuego alarma;

    AlarmaEndRunnable(alarmaygojuego alarma) {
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
