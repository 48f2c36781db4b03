package net.quadelor.detectador;

class AlarmResetTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final alarmaygojuego owner;

    AlarmResetTask(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Releases the player, then frees the camera before rescheduling so the next cycle can
        // reopen it.
        owner.releasePlayer(owner.mediaPlayer);
        // Soltar camara
        if (owner.camera != null) {
            owner.camera.release();
        }

        owner.scheduleDetection();
    }

}
