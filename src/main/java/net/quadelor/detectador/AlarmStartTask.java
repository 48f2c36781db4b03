package net.quadelor.detectador;

class AlarmStartTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final alarmaygojuego owner;

    AlarmStartTask(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Delayed entry point that starts the alarm with the activity's base context.
        owner.start(owner.getBaseContext());
    }

}
