/*
 * Click handler for the menu's alert-frequency dialog: it keeps only the digits typed into the
 * EditText and saves them as "frecalertas" if they pass the range check, or shows an error toast
 * if they don't. In both cases it then cancels the dialog and calls showMainMenu.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class MenuFrequencyDialogListener implements DialogInterface.OnClickListener {
    final EditText input;
    final menu menuActivity;

    MenuFrequencyDialogListener(menu menu, EditText editText) {
        this.menuActivity = menu;
        this.input = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Every non-digit is dropped, so "1.5" becomes "15" and "-30" becomes "30".
        String digits = this.input.getText().toString().replaceAll("[^0-9]", "");
        // Input with no digits at all becomes "0", which then fails the range check instead of
        // reaching parseDouble empty.
        if (digits.equals("")) {
            digits = "0";
        }
        double number = Double.parseDouble(digits);
        // Accepts 2 to 1800 inclusive. Only then is the value saved as "frecalertas". A number
        // too long for an int fails the range check too.
        if (number < 2 || number > 1800) {
            Toast.makeText(this.menuActivity.getApplicationContext(), this.menuActivity.frequencyRangeError + "\n\n" + this.menuActivity.notChangedMessage, Toast.LENGTH_LONG).show();
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.menuActivity.getApplicationContext()).edit();
            // The digit string itself is stored, so leading zeros such as "0060" are kept.
            editor.putString("frecalertas", digits);
            editor.apply();
            Toast.makeText(this.menuActivity.getApplicationContext(), this.menuActivity.changedMessage, Toast.LENGTH_LONG).show();
        }
        dialog.cancel();
        this.menuActivity.showMainMenu();
    }
}
