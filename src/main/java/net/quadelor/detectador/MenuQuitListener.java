/*
 * Returns to the main menu through menu.showMainMenu without cancelling the dialog.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuQuitListener implements DialogInterface.OnClickListener {
    final menu menu;

    MenuQuitListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        menu.showMainMenu();
    }
}
