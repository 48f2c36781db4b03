/*
 * Dialog button listener that cancels the dialog, finishes the menu activity and starts
 * MainActivity from the application context, leaving the menu for the main screen.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;

class MenuExitDialogListener implements DialogInterface.OnClickListener {
    final menu menuActivity;

    MenuExitDialogListener(menu menu) {
        this.menuActivity = menu;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.menuActivity.finish();
        this.menuActivity.startActivity(new Intent(this.menuActivity.getApplicationContext(), MainActivity.class));
    }
}
