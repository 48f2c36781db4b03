/*
 * Dialog button handler whose click opens the menu's dialog for typing an e-mailed licence code.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class EnterCodeListener implements DialogInterface.OnClickListener {
    final menu menu;

    EnterCodeListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        menu.showEnterCodeDialog();
    }
}
