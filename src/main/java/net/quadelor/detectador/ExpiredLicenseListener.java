/*
 * Dialog button handler that opens the menu's licence information, as the premium option does
 * without a licence.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class ExpiredLicenseListener implements DialogInterface.OnClickListener {
    final menu menu;

    ExpiredLicenseListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        menu.showLicenseInfo();
    }
}
