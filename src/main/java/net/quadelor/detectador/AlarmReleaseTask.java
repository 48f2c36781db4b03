package net.quadelor.detectador;

class AlarmReleaseTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final alarmaygojuego owner;

    AlarmReleaseTask(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Releases the player first, then the camera so the rescheduled detection can open it again.
        owner.releasePlayer(owner.mediaPlayer);
        // Soltar camara
        if (owner.camera != null) {
            owner.camera.release();
        }

        owner.scheduleDetection();
    }

}
