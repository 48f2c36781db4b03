/*
 * When run, finishes the gotomain activity and starts MainActivity; the finishing activity still
 * serves as the context for startActivity.
 */
package net.quadelor.detectador;

import android.content.Intent;

class FinishToMainRunnable implements Runnable {
    final gotomain activity;
    FinishToMainRunnable(gotomain activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
    }
}
