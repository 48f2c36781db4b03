/*
 * Runnable that restarts MainActivity as a fresh instance, using the intent that originally
 * launched it.
 */
package net.quadelor.detectador;

import android.content.Intent;

class RestartActivityTask implements Runnable {

    /** @noinspection FieldCanBeLocal*/
    private final MainActivity activity;

    RestartActivityTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The intent is captured before finish() so the new instance receives the same action and
        // extras.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
