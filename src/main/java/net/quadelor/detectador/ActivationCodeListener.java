package net.quadelor.detectador;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import net.quadelor.licencias.ServidorDeLicencias;

/**
 * The free-trial request. A valid email goes with the device digits and the PIN to the licence
 * server, which e-mails a code to enter under ENTER CODE; nothing here sets a licence.
 */
class ActivationCodeListener implements DialogInterface.OnClickListener {
    final menu menu;
    final EditText email;
    final String deviceDigits;

    ActivationCodeListener(menu menu, EditText email, String deviceDigits) {
        this.menu = menu;
        this.email = email;
        this.deviceDigits = deviceDigits;
    }

    public void onClick(DialogInterface dialog, int which) {
        String correo = email.getText().toString();
        if (!menu.isValidEmail(correo)) {
            Toast.makeText(menu.getApplicationContext(), menu.invalidTrialEmailMessage, Toast.LENGTH_LONG).show();
            menu.showTrialDialog();
        } else if (ServidorDeLicencias.solicitarPrueba(correo, deviceDigits, menu.pinId)) {
            menu.showEnterCodeDialog();
        } else {
            menu.cancelActivation();
        }
    }
}
