package net.quadelor.detectador;

import android.content.DialogInterface;
import android.widget.Toast;

class MenuToastDialogListener implements DialogInterface.OnClickListener {
    final menu menuActivity;

    MenuToastDialogListener(menu menu) {
        this.menuActivity = menu;
    }

    /**
     * Rejects the choice: shows notChangedMessage, closes the dialog and reloads the menu.
     */
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.menuActivity.getApplicationContext(), this.menuActivity.notChangedMessage, Toast.LENGTH_LONG).show();
        dialog.cancel();
        this.menuActivity.showMainMenu();
    }
}
