/*
 * Handles a tap in the alert-type list. It reads the label of the option at the tapped index and
 * matches it against the label fields on menu. For the matching option it saves a code under the
 * "tipodealerta" key in default shared preferences, then shows a toast of alertPrefix plus the
 * label. Every option other than vibrate-and-show-photo and back first passes a license gate: an
 * empty licenseKey or a licenseState of "1" shows the setup alert instead of saving. The SMS, call
 * and email options also need a stored phone number or sender email, and the three
 * email-with-photo options need the camera not set to "off".
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

class AlertTypeClickListener implements DialogInterface.OnClickListener {
    final menu menu;
    /**
     * Must be in the same order as the dialog's items, because the tapped index reads this array
     * directly; an index past its end throws ArrayIndexOutOfBoundsException.
     */
    final net.quadelor.detectador.SpinnerItem[] options;
    AlertTypeClickListener(menu menu, net.quadelor.detectador.SpinnerItem[] options) {
        this.menu = menu;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fresh editor is taken on each tap, and apply() updates the in-memory preferences at
        // once while writing to disk in the background, so the new value is readable right after
        // the tap.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.menu.getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        // Each label check is its own if, not an else-if chain, so a label that matches none of
        // the fields saves nothing and leaves the menu open; if two label fields held equal text,
        // both branches would run. This option skips the license gate and closes the menu only
        // after saving.
        if (this.options[which].label.equals(this.menu.vibrateShowPhotoLabel)) {
            // The saved value is a fixed code, not the label shown, so it stays the same whatever
            // text the label fields hold.
            editor.putString("tipodealerta", "VIBRAR Y MOSTRAR FOTO");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.vibrateShowPhotoLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alarmLabel)) {
            // Unlike the email options, the menu closes before the license check here, so it
            // closes whether or not the choice is saved.
            this.menu.closeMenu();
            // License gate: an empty licenseKey, or a licenseState of "1" with any key, leads to
            // the setup alert, and the stored alert type stays as it was.
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                editor.putString("tipodealerta", "ALARMA");
                editor.apply();
                Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.alarmLabel, Toast.LENGTH_LONG).show();
            }
        }

        if (this.options[which].label.equals(this.menu.doorbellLabel)) {
            this.menu.closeMenu();
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                editor.putString("tipodealerta", "TIMBRE");
                editor.apply();
                Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.doorbellLabel, Toast.LENGTH_LONG).show();
            }
        }

        if (this.options[which].label.equals(this.menu.alertSmsLabel)) {
            this.menu.closeMenu();
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                // SMS alerting needs a stored phone number; without one, the message is queued
                // twice, so it stays up for two long-toast periods, and nothing is saved.
                if (this.menu.phoneNumber.equals("")) {
                    Toast.makeText(this.menu.getApplicationContext(), this.menu.noPhoneMessage, Toast.LENGTH_LONG).show();
                    Toast.makeText(this.menu.getApplicationContext(), this.menu.noPhoneMessage, Toast.LENGTH_LONG).show();
                } else {
                    editor.putString("tipodealerta", "ALERTA POR SMS");
                    editor.apply();
                    Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.alertSmsLabel, Toast.LENGTH_LONG).show();
                }
            }
        }

        if (this.options[which].label.equals(this.menu.alertCallLabel)) {
            this.menu.closeMenu();
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                // Same phone-number rule as the SMS option.
                if (this.menu.phoneNumber.equals("")) {
                    Toast.makeText(this.menu.getApplicationContext(), this.menu.noPhoneMessage, Toast.LENGTH_LONG).show();
                    Toast.makeText(this.menu.getApplicationContext(), this.menu.noPhoneMessage, Toast.LENGTH_LONG).show();
                } else {
                    editor.putString("tipodealerta", "ALERTA POR LLAMADA");
                    editor.apply();
                    Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.alertCallLabel, Toast.LENGTH_LONG).show();
                }
            }
        }

        if (this.options[which].label.equals(this.menu.emailPhotoLabel)) {
            // For the email options the menu is closed only on the license-failure path and after
            // the camera check, so with the camera off the menu is not closed and the action
            // dialog is shown instead.
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.closeMenu();
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                // A missing "camarastatus" value reads as "", which counts as on; only the exact
                // string "off" blocks this option.
                if (settings.getString("camarastatus", "").equals("off")) {
                    this.menu.showActionDialog(this.menu.cameraOffMessage);
                } else {
                    this.menu.closeMenu();
                    // Needs a sender email; without it the hint toast is queued twice and nothing
                    // is saved.
                    if (this.menu.senderEmail.equals("")) {
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.enableAlertEmailMessage, Toast.LENGTH_LONG).show();
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.enableAlertEmailMessage, Toast.LENGTH_LONG).show();
                    } else {
                        editor.putString("tipodealerta", "EMAIL CON FOTO");
                        editor.apply();
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.emailPhotoLabel, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        if (this.options[which].label.equals(this.menu.emailPhotoCallLabel)) {
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.closeMenu();
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                if (settings.getString("camarastatus", "").equals("off")) {
                    this.menu.showActionDialog(this.menu.cameraOffMessage);
                } else {
                    this.menu.closeMenu();
                    // Needs both a sender email and a phone number; either one empty blocks
                    // saving.
                    if (this.menu.senderEmail.equals("") || this.menu.phoneNumber.equals("")) {
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.missingContactMessage, Toast.LENGTH_LONG).show();
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.missingContactMessage, Toast.LENGTH_LONG).show();
                    } else {
                        editor.putString("tipodealerta", "EMAIL CON FOTO Y LLAMADA");
                        editor.apply();
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.emailPhotoCallLabel, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        if (this.options[which].label.equals(this.menu.emailPhotoSmsLabel)) {
            if (this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.closeMenu();
                this.menu.showSetupAlert(this.menu.setupPrompt);
            } else {
                if (settings.getString("camarastatus", "").equals("off")) {
                    this.menu.showActionDialog(this.menu.cameraOffMessage);
                } else {
                    this.menu.closeMenu();
                    // Same two-field rule as the email-with-call option.
                    if (this.menu.senderEmail.equals("") || this.menu.phoneNumber.equals("")) {
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.missingContactMessage, Toast.LENGTH_LONG).show();
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.missingContactMessage, Toast.LENGTH_LONG).show();
                    } else {
                        editor.putString("tipodealerta", "EMAIL CON FOTO Y SMS");
                        editor.apply();
                        Toast.makeText(this.menu.getApplicationContext(), this.menu.alertPrefix + this.menu.emailPhotoSmsLabel, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        // Back saves nothing: it says no change was made and returns to the menu.
        if (this.options[which].label.equals(this.menu.backLabel)) {
            Toast.makeText(this.menu.getApplicationContext(), this.menu.notChangedMessage, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }
    }
}
