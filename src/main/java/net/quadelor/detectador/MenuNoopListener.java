/*
 * Dialog button handler with no action. Pressing its button only lets the AlertDialog close
 * itself, and the menu activity is left as it was.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuNoopListener implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal, unused
     */
    private final menu owner;

    MenuNoopListener(menu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is intentional
    }

}
