/*
 * On a tap, calls closeMenu on the menu activity, the same step the option listeners take after
 * saving a choice.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuCloseClickListener implements DialogInterface.OnClickListener {
    final menu menu;
    MenuCloseClickListener(menu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { this.menu.closeMenu(); }
}
