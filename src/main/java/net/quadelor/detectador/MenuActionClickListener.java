/*
 * On a tap, returns the menu activity to its main menu through showMainMenu.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuActionClickListener implements DialogInterface.OnClickListener {
    final menu menu;
    MenuActionClickListener(menu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menu.showMainMenu();
    }
}
