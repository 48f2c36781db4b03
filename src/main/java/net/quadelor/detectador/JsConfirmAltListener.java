/*
 * Handles the OK button of an alert from KeyMonitorChromeClient by confirming the JsResult, so the
 * page's script resumes.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmAltListener implements DialogInterface.OnClickListener {
    final KeyMonitorChromeClient owner;
    final JsResult result;

    JsConfirmAltListener(KeyMonitorChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
