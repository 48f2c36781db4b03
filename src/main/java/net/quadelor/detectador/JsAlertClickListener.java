/*
 * Answers a JavaScript dialog raised in a WebView when its button is tapped.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertClickListener implements DialogInterface.OnClickListener {
    final JuegoChromeClient activity;
    final JsResult result;
    JsAlertClickListener(JuegoChromeClient activity, JsResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirming the JsResult ends the dialog on the page side, so the script waiting on it
        // can continue.
        this.result.confirm();
    }
}
