/*
 * Handles the OK button of the menu's password prompt. It compares the typed text with the
 * password stored under "psw" in default shared preferences. A match cancels the menu's pending
 * timeout callbacks and shows the main menu. A mismatch also cancels them, and then either goes to
 * gotojuego or reloads the menu with an error toast, depending on the proximaGain flag.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class PasswordCheckListener implements DialogInterface.OnClickListener {

    /** @noinspection FieldCanBeLocal*/
    private final menu owner;

    /**
     * Field the user typed the password into; it is read only when the button is pressed.
     */
    private final EditText input;

    /**
     * Snapshot of the proximagain preference that the menu took when it built the dialog; only the
     * exact string "si" takes the gotojuego branch.
     */
    private final String proximaGain;

    PasswordCheckListener(menu owner, EditText input, String proximaGain) {
        this.owner = owner;
        this.input = input;
        this.proximaGain = proximaGain;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is compared exactly, with no trimming and with case kept, so a trailing space
        // counts as a mismatch.
        String value = input.getText().toString();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner.getApplicationContext());

        final SharedPreferences.Editor editor = prefs.edit();
        final String psw = prefs.getString("psw", "");

        // Evaluate password
        if(value.equals(psw)) {
            // Both outcomes first cancel every pending timeoutHandler callback, so nothing
            // delayed fires after the answer.
            owner.timeoutHandler.removeCallbacksAndMessages(null);
            // Before this, timeoutHandler.removeCallbacksAndMessages(null) drops every pending
            // callback, so no delayed timeout action runs once the password is accepted.
            owner.showMainMenu();
        } else {
            owner.timeoutHandler.removeCallbacksAndMessages(null);
            // For example, with proximagain "si" a wrong password closes the menu and starts
            // gotojuego; with "no" it shows the invalid-password toast and restarts the menu.
            if (proximaGain.equals("si")) {
                owner.finish();
                owner.startActivity(new Intent(owner.getApplicationContext(), gotojuego.class));
            } else {
                Toast.makeText(owner.getApplicationContext(), "El password ingresado es inválido.", Toast.LENGTH_LONG).show();
                // The intent is read before finish() so that the same activity and extras can be
                // launched again as a fresh instance.
                Intent intent = owner.getIntent();
                owner.finish();
                owner.startActivity(intent);
            }
        }
    }

}
