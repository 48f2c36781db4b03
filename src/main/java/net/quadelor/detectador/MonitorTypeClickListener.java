/*
 * Handles a tap in the monitoring-type list. It reads the label of the option at the tapped index
 * and compares it with the label fields on menu. For the matching option it saves a code under the
 * "tipodemonitoreo" preference key, shows a toast of monitorPrefix plus the label, and closes the
 * menu. Unlike the alert-type list, no option here is gated on the license; only camera movement
 * detection has an extra check, on the "camarastatus" preference.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

class MonitorTypeClickListener implements DialogInterface.OnClickListener {
    final menu menu;
    /**
     * Its order must match the dialog items, because the tapped index reads it directly.
     */
    final net.quadelor.detectador.SpinnerItem[] options;
    MonitorTypeClickListener(menu menu, net.quadelor.detectador.SpinnerItem[] options) {
        this.menu = menu;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The preferences and the editor are fetched on each tap; apply() makes the new value
        // visible in memory at once and writes it to disk later.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.menu.getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();

        // Each option is tested with its own if, so an unmatched label does nothing. Every option
        // except back writes the same key, so if two labels ever matched, the later write would
        // win.
        if (this.options[which].label.equals(this.menu.movementDetectionLabel)) {
            // Only the exact value "off" blocks this choice, and an absent key reads as "" and
            // counts as on. When blocked, the menu stays open and cameraOffMessage is shown in the
            // action dialog.
            if (settings.getString("camarastatus", "").equals("off")) {
                this.menu.showActionDialog(this.menu.cameraOffMessage);
            } else {
                // The stored value is a fixed code rather than the label, so it does not depend on
                // the text the label fields hold.
                editor.putString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");
                editor.apply();
                Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.movementDetectionLabel, Toast.LENGTH_LONG).show();
                this.menu.closeMenu();
            }
        }

        // The remaining options need no camera or license check: each saves its code, confirms
        // with a toast and closes the menu.
        if (this.options[which].label.equals(this.menu.screenUncoveredLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL DESCUBRIR LA PANTALLA");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.screenUncoveredLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.screenCoveredLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL TAPAR LA PANTALLA");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.screenCoveredLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.deviceMovedLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL MOVER EL DISPOSITIVO");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.deviceMovedLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertButtonLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL PRESIONAR ALGUNA TECLA O BOTON DE BLUETOOTH");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertButtonLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertPowerLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL DESCONECTAR LA ELECTRICIDAD");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertPowerLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertDarknessLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL DETECTAR OSCURIDAD");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertDarknessLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertLightLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL DETECTAR LUZ");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertLightLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertVerticalLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL PARAR EL TELEFONO");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertVerticalLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertNoVerticalLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertNoVerticalLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertFlatDownLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertFlatDownLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        if (this.options[which].label.equals(this.menu.alertNoLongerFlatLabel)) {
            editor.putString("tipodemonitoreo", "ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO");
            editor.apply();
            Toast.makeText(this.menu.getApplicationContext(), this.menu.monitorPrefix + this.menu.alertNoLongerFlatLabel, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }

        // Back saves nothing: it says no change was made and returns to the menu.
        if (this.options[which].label.equals(this.menu.backLabel)) {
            Toast.makeText(this.menu.getApplicationContext(), this.menu.notChangedMessage, Toast.LENGTH_LONG).show();
            this.menu.closeMenu();
        }
    }
}
