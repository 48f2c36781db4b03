/*
 * Click handler for the menu's motion-tolerance dialog: the digits typed into the EditText are
 * saved as "movetolerance" when they fall between 1 and 10, and any other value gets an error
 * toast instead. The dialog is then cancelled and showMainMenu runs either way.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class MenuToleranceDialogListener implements DialogInterface.OnClickListener {
    final EditText input;
    final menu menuActivity;

    MenuToleranceDialogListener(menu menu, EditText editText) {
        this.menuActivity = menu;
        this.input = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Non-digits are dropped, so "2.5" becomes "25" and fails the range; empty input becomes
        // "0", which fails too.
        String digits = this.input.getText().toString().replaceAll("[^0-9]", "");
        if (digits.equals("")) {
            digits = "0";
        }
        double number = Double.parseDouble(digits);
        if (number < 1 || number > 10) {
            Toast.makeText(this.menuActivity.getApplicationContext(), this.menuActivity.toleranceRangeError + "\n\n" + this.menuActivity.notChangedMessage, Toast.LENGTH_LONG).show();
            Toast.makeText(this.menuActivity.getApplicationContext(), this.menuActivity.toleranceRangeError + "\n\n" + this.menuActivity.notChangedMessage, Toast.LENGTH_LONG).show();
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.menuActivity.getApplicationContext()).edit();
            // juegoxyz reads this with Integer.parseInt and compares its movement average against
            // it, so "07" is kept as typed and read as 7.
            editor.putString("movetolerance", digits);
            editor.apply();
            Toast.makeText(this.menuActivity.getApplicationContext(), this.menuActivity.toleranceChangedPrefix + digits, Toast.LENGTH_LONG).show();
        }
        dialog.cancel();
        this.menuActivity.showMainMenu();
    }
}
