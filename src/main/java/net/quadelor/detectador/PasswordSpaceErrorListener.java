package net.quadelor.detectador;

import android.content.DialogInterface;

class PasswordSpaceErrorListener implements DialogInterface.OnClickListener {
    final menu menu;

    PasswordSpaceErrorListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        menu.showMainMenu();
    }
}
