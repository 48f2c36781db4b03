/*
 * OK-button listener for alerts raised by WebChromeHandler. Confirming the JsResult ends the
 * pending JavaScript alert call, so the page's script can continue running.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

// JUGADOR LE DE CLIC EN ALERT DE:   web:alert
class JsConfirmListener2 implements android.content.DialogInterface.OnClickListener {

    final WebChromeHandler chromeClient;
    final JsResult result;

    JsConfirmListener2(WebChromeHandler chrome, JsResult jsresult) {
        super();
        chromeClient = chrome;
        result = jsresult;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        result.confirm();
    }
}
