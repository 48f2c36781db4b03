/*
 * Runnable that ends one alarm round for alarmaygojuego: it releases the owner's media player,
 * frees the camera if one is held, and then asks the owner to schedule the next detection.
 */
package net.quadelor.detectador;

class AlarmStopTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final alarmaygojuego owner;

    AlarmStopTask(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.releasePlayer(owner.mediaPlayer);
        // Soltar camara
        if (owner.camera != null) {
            owner.camera.release();
        }

        owner.scheduleDetection();
    }

}
