/*
 * Reads a typed activation code and checks that it uses only the allowed letters and is at least
 * 14 characters long. It then decodes two slices of the code through the menu screen. A premium
 * period is granted when the first slice equals the stored pin and the second slice, divided by 2,
 * 3, 4 or 5, gives back that pin. On success it sets the menu's expiry fields, saves the premium
 * flags and a fresh pin to default shared preferences, and shows a confirmation. Otherwise it
 * shows the invalid-code error.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.util.Random;

class ActivateCodeListener implements DialogInterface.OnClickListener {
    final menu menuScreen;
    final EditText editText;

    ActivateCodeListener(menu menu02, EditText editText2) {
        this.menuScreen = menu02;
        this.editText = editText2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String activationCode;
        String strDate;
        // Lower-cased first so that upper-case input passes the filter; strTemp53 differs from it
        // exactly when some character was stripped.
        String strTemp52 = this.editText.getText().toString().toLowerCase();
        // Codes may only contain the letters used to encode digits
        String strTemp53 = strTemp52.replaceAll("[^litoxmuesa]", "");
        boolean activationCodeBoolean = false;
        int activationCodeInt = 0;
        if ((strTemp52.equals(strTemp53)) && (strTemp52.length() >= 14)){
            // Characters 2–6 carry the encoded pin and everything from index 9 carries the encoded
            // product; characters 0–1 and 7–8 are never read.
            strDate = strTemp52.substring(2, 7);
            String strTemp54 = this.menuScreen.decodeCode(strDate);
            strDate = strTemp52.substring(9,strTemp52.length());
            String strTemp55 = this.menuScreen.decodeCode(strDate);
            long activationCodeNum = Long.parseLong(strTemp54);
            if (strTemp54.equals(this.menuScreen.pinId)) {
                // The checks run in order and later matches overwrite earlier ones, with integer
                // division. For pin 10 and product 40: 40/2=20 and 40/3=13 miss, 40/4=10 gives 3,
                // 40/5=8 misses, so the result is 3.
                activationCodeInt = activationCodeNum == (Long.parseLong(strTemp55) / 2) ? 1 : 0;
                if (activationCodeNum == (Long.parseLong(strTemp55) / 3)) {
                    activationCodeInt = 2;
                }
                if (activationCodeNum == (Long.parseLong(strTemp55) / 4)) {
                    activationCodeInt = 3;
                }
                if (activationCodeNum == (Long.parseLong(strTemp55) / 5)) {
                    activationCodeInt = 4;
                }
            } else {
                activationCodeBoolean = true;
            }
            // A correct pin whose product matches no divisor is still rejected.
            if (activationCodeInt == 0) {
                activationCodeBoolean = true;
            }
        } else {
            // At least one of the two checks failed to reach this branch, so the flag always ends
            // up true here.
            activationCodeBoolean = !strTemp52.equals(strTemp53);
            if (strTemp52.length() < 14) {
                activationCodeBoolean = true;
            }
        }
        if (activationCodeBoolean) {
            this.menuScreen.showThanksDialog(this.menuScreen.errorTitle, this.menuScreen.invalidCodeMessage);
            return;
        }
        // Expiry is held in epoch seconds plus a multiple of 86400: 2678400 is 31 days, 31622400
        // is 366, 95040000 is 1100 (shown as three years) and 86400 is one day.
        if (activationCodeInt == 1) {
            this.menuScreen.premiumExpiry = (System.currentTimeMillis() / 1000) + 2678400;
            this.menuScreen.premiumPeriodText = "31" + " " + this.menuScreen.daysUnit;
        }
        if (activationCodeInt == 2) {
            this.menuScreen.premiumExpiry = (System.currentTimeMillis() / 1000) + 31622400;
            this.menuScreen.premiumPeriodText = "366" + " " + this.menuScreen.daysUnit;
        }
        if (activationCodeInt == 3) {
            this.menuScreen.premiumExpiry = (System.currentTimeMillis() / 1000) + 95040000;
            this.menuScreen.premiumPeriodText = "3" + " " + this.menuScreen.yearsUnit;
        }
        if (activationCodeInt == 4) {
            this.menuScreen.premiumExpiry = (System.currentTimeMillis() / 1000) + 86400;
            this.menuScreen.premiumPeriodText = "1" + " " + this.menuScreen.dayUnit;
        }
        this.menuScreen.premiumExpiryText = String.valueOf(this.menuScreen.premiumExpiry);
        SharedPreferences menuSettings = PreferenceManager.getDefaultSharedPreferences(this.menuScreen.getApplicationContext());
        SharedPreferences.Editor editor = menuSettings.edit();
        // Marks the account premium, stores the expiry seconds as text and clears the expired flag
        // by storing an empty string.
        editor.putString("espremium", "1");
        this.menuScreen.licenseKey = "1";
        editor.putString("cuandovencepremium", this.menuScreen.premiumExpiryText);
        editor.putString("premiumestavencido", "");
        activationCode = this.menuScreen.formatDate(this.menuScreen.premiumExpiry);
        Random generator = new Random();
        // Five random digits, each 1–9 so none is zero, saved as the new pinid.
        strDate = String.valueOf(generator.nextInt(9) + 1) + String.valueOf(generator.nextInt(9) + 1) + String.valueOf(generator.nextInt(9) + 1) + String.valueOf(generator.nextInt(9) + 1) + String.valueOf(generator.nextInt(9) + 1);
        editor.putString("pinid", strDate);
        // apply() writes to disk in the background, without blocking the dialog callback.
        editor.apply();
        this.menuScreen.showActivatedDialog(this.menuScreen.thanksTitle, this.menuScreen.activatedPrefix + this.menuScreen.premiumPeriodText + this.menuScreen.activatedSuffix + activationCode + this.menuScreen.activatedNotice);
    }
}
