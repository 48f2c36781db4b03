/*
 * Saves the typed text as the device name under nombredeaparato, confirms with the changedMessage
 * toast, cancels the dialog and returns to the menu.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class SaveNameListener implements DialogInterface.OnClickListener {
    final menu menu;
    final EditText input;

    SaveNameListener(menu menu, EditText input) {
        this.menu = menu;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        String nombre = input.getText().toString();
        SharedPreferences save = PreferenceManager.getDefaultSharedPreferences(menu.getApplicationContext());
        SharedPreferences.Editor update = save.edit();
        // Text is stored exactly as typed, including empty input, with no trimming or checks.
        update.putString("nombredeaparato", nombre);
        update.apply();
        Toast.makeText(menu.getApplicationContext(), menu.changedMessage, Toast.LENGTH_LONG).show();
        dialog.cancel();
        menu.showMenu();
    }
}
