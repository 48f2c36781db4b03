/*
 * Calls menu.showMenu and nothing else; the dialog is not cancelled here.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class CancelTrialListener implements DialogInterface.OnClickListener {
    final menu menu;

    CancelTrialListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        menu.showMenu();
    }
}
