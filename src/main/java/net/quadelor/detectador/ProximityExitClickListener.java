/*
 * Closes the juegoproximidad activity and opens MainActivity; finish() is called first, and the
 * finishing activity is still a valid context for starting the next one.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;

class ProximityExitClickListener implements DialogInterface.OnClickListener {
    final juegoproximidad activity;
    ProximityExitClickListener(juegoproximidad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getBaseContext(), MainActivity.class));
    }
}
