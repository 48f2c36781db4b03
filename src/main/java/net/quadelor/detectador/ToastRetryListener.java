/*
 * Shows the notChangedMessage toast, cancels the dialog and returns to the menu, so no setting is
 * saved.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.widget.Toast;

class ToastRetryListener implements DialogInterface.OnClickListener {
    final menu menu;

    ToastRetryListener(menu menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(menu.getApplicationContext(), menu.notChangedMessage, Toast.LENGTH_LONG).show();
        dialog.cancel();
        menu.showMenu();
    }
}
