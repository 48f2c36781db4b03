/*
 * Cancels the dialog, then returns to the menu screen through menu.showMenu.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final menu menu;

    CancelListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        menu.showMenu();
    }
}
