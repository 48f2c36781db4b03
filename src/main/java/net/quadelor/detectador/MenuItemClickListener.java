/*
 * Handles a click in the main menu list by comparing the clicked row's label with each label field
 * of the menu screen. The matching branch opens a dialog, changes a saved preference, starts
 * another screen or leaves. The checks are separate ifs, not else-ifs, so a label equal to two of
 * the menu's labels runs both branches; the more-apps and visit-site labels share one branch.
 * Preferences come from the default SharedPreferences, and both camera branches save their change
 * before restarting the menu.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * Runs the main menu option picked from options, matched by its label.
 */
class MenuItemClickListener implements DialogInterface.OnClickListener {
    final menu menu;
    /**
     * Rows in the same order as the dialog's list, since which indexes this array directly.
     */
    final net.quadelor.detectador.SpinnerItem[] options;

    MenuItemClickListener(menu menu, net.quadelor.detectador.SpinnerItem[] options) {
        this.menu = menu;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An editor is made on every click, but only the two camera branches write through it and
        // apply.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.menu.getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        String label = this.options[which].label;

        // The countdown page runs 5 seconds; then the screen of the saved monitoring type opens.
        if (label.equals(this.menu.startLabel)) {
            // With nothing saved, camera motion detection is the mode passed to both the countdown
            // and the delayed runnable.
            String tipodemonitoreo = settings.getString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");
            this.menu.showCountdown(tipodemonitoreo);
            this.menu.handler.postDelayed(new MenuActionRunnable(this, tipodemonitoreo), 5000);
        }
        if (label.equals(this.menu.instructionsLabel)) {
            this.menu.showActionDialog(this.menu.instructionsText);
        }
        if (label.equals(this.menu.premiumLabel)) {
            // A non-empty licence key or a licence state of "1" counts as licensed and shows the
            // status; otherwise the licence information appears.
            if (!this.menu.licenseKey.equals("") || this.menu.licenseState.equals("1")) {
                this.menu.showLicenseStatus();
            } else {
                this.menu.showLicenseInfo();
            }
        }
        if (label.equals(this.menu.monitorTypeLabel)) {
            this.menu.showMonitorTypeMenu();
        }
        if (label.equals(this.menu.alertTypeLabel)) {
            this.menu.showAlertTypeMenu();
        }
        if (label.equals(this.menu.adminPasswordLabel)) {
            this.menu.showSetPasswordDialog();
        }
        if (label.equals(this.menu.emailSettingsLabel)) {
            this.menu.showEmailInfoDialog();
        }
        if (label.equals(this.menu.cameraSensitivityLabel)) {
            this.menu.showCameraSensitivityDialog();
        }
        if (label.equals(this.menu.shakeSensitivityLabel)) {
            this.menu.showToleranceDialog();
        }
        if (label.equals(this.menu.alertFrequencyLabel)) {
            this.menu.showFrequencyDialog();
        }
        // Both camera options reopen the menu, whose labels are built in onCreate.
        if (label.equals(this.menu.changeCameraLabel)) {
            // A missing value or "trasera" switches to the front camera; any other stored value
            // switches back to the rear one.
            if (settings.getString("ladodecamara", "trasera").equals("trasera")) {
                editor.putString("ladodecamara", "frontal");
                Toast.makeText(this.menu.getApplicationContext(), this.menu.frontCameraMessage, Toast.LENGTH_LONG).show();
            } else {
                editor.putString("ladodecamara", "trasera");
                Toast.makeText(this.menu.getApplicationContext(), this.menu.rearCameraMessage, Toast.LENGTH_LONG).show();
            }
            editor.apply();
            Intent myIntent = this.menu.getIntent();
            this.menu.finish();
            this.menu.startActivity(myIntent);
        }
        if (label.equals(this.menu.cameraToggleLabel)) {
            // A missing value counts as "on", so the first toggle stores "off".
            editor.putString("camarastatus", settings.getString("camarastatus", "on").equals("on") ? "off" : "on");
            editor.apply();
            Intent myIntent = this.menu.getIntent();
            this.menu.finish();
            this.menu.startActivity(myIntent);
        }
        if (label.equals(this.menu.identifyLabel)) {
            this.menu.showIdentifyDialog();
        }
        if (label.equals(this.menu.shareLabel)) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, this.menu.shareMessage);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.menu.shareTitle);
            // The chooser lets the user pick the sharing app under shareTitle; the menu is closed
            // once the chooser has been started.
            this.menu.startActivity(Intent.createChooser(sharingIntent, this.menu.shareTitle));
            this.menu.closeMenu();
        }
        // Both labels open the same web page through ACTION_VIEW.
        if (label.equals(this.menu.moreAppsLabel) || label.equals(this.menu.visitSiteLabel)) {
            this.menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.devstudio.example")));
            this.menu.closeMenu();
        }
        if (label.equals(this.menu.contactLabel)) {
            this.menu.showActionDialog(this.menu.contactMessage);
        }
        if (label.equals(this.menu.changeLanguageLabel)) {
            // The menu is finished first and replaced by the language screen.
            this.menu.finish();
            this.menu.startActivity(new Intent(this.menu.getApplicationContext(), idioma.class));
        }
        if (label.equals(this.menu.backLabel)) {
            // Behaves exactly as the back key pressed on the menu screen.
            this.menu.onBackPressed();
        }
    }
}
