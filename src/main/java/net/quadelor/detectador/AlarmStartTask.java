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
        // Hangs up the call placed by makeCall, using the activity's base context.
        owner.endCall(owner.getBaseContext());
    }

}
