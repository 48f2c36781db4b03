/*
 * Handles an alert's OK button for CaptureChromeClient; confirming the JsResult releases the
 * page's waiting script.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
    final CaptureChromeClient owner;
    final JsResult result;

    JsConfirmListener(CaptureChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
