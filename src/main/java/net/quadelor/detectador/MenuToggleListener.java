/*
 * Checks connectivity first. With no network it shows the menu and the no-internet message;
 * otherwise it opens the trial dialog.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuToggleListener implements DialogInterface.OnClickListener {
    final menu menu;

    MenuToggleListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (!menu.isNetworkConnected()) {
            menu.showMenu();
            menu.showMessage(menu.noInternetMessage);
        } else {
            menu.showTrialDialog();
        }
    }
}
