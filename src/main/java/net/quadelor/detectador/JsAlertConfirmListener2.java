/*
 * Handles the OK button of the alert from JsAlertChromeClient by confirming the JsResult, which
 * lets the page's paused script continue.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertConfirmListener2 implements DialogInterface.OnClickListener {
    final JsAlertChromeClient chromeClient;
    final JsResult result;

    JsAlertConfirmListener2(JsAlertChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
