/*
 * Forwards any dialog button press to the menu screen's cancelActivation, whichever dialog or
 * button triggered it.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class CancelActivationCodeListener implements DialogInterface.OnClickListener {
    final menu menuScreen;

    CancelActivationCodeListener(menu screen) {
        this.menuScreen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menuScreen.cancelActivation();
    }
}
