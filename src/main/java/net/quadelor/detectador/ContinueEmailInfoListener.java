/*
 * Dialog button handler whose click opens the email settings dialog of the menu screen it holds.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class ContinueEmailInfoListener implements DialogInterface.OnClickListener {
    final menu menu;

    ContinueEmailInfoListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        menu.showEmailSettingsDialog();
    }
}
