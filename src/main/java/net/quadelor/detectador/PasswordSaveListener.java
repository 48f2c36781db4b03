/*
 * Stores the typed text under the psw preference and reports it in a toast, with one message for
 * empty input and another for a saved value. It then finishes the menu and opens MainActivity.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class PasswordSaveListener implements DialogInterface.OnClickListener {
    final menu menu;
    final EditText input;

    PasswordSaveListener(menu menu, EditText input) {
        this.menu = menu;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        String pass = input.getText().toString();
        SharedPreferences save = PreferenceManager.getDefaultSharedPreferences(menu.getApplicationContext());
        SharedPreferences.Editor update = save.edit();
        // Empty input is still written under psw; only the toast text below differs.
        update.putString("psw", pass);
        // apply updates the in-memory preferences at once and writes to disk later, so
        // MainActivity already sees the new value.
        update.apply();

        Toast toast2;
        if (pass.equals("")) {
            Toast.makeText(menu.getBaseContext(), menu.passwordRemovedMessage, Toast.LENGTH_LONG).show();
            toast2 = Toast.makeText(menu.getBaseContext(), menu.passwordRemovedMessage, Toast.LENGTH_LONG);
        } else {
            // The saved message appends the password to passwordSavedPrefix; for example, input
            // 1234 shows the prefix followed by 1234.
            toast2 = Toast.makeText(menu.getBaseContext(), menu.passwordSavedPrefix + pass, Toast.LENGTH_LONG);
        }
        toast2.show();
        menu.finish();
        menu.startActivity(new Intent(menu.getApplicationContext(), MainActivity.class));
    }
}
