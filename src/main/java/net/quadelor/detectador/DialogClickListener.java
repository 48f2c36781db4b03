package net.quadelor.detectador;

import android.content.DialogInterface;

/**
 * Any button, whatever the value of which, calls confirmRemovePoints.
 */
class DialogClickListener implements DialogInterface.OnClickListener {
    final juegoproximidad owner;

    DialogClickListener(juegoproximidad owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirmRemovePoints();
    }
}
