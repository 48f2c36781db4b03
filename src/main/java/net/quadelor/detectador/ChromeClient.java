/*
 * Replaces the WebView's default JavaScript alert with a native dialog that shows the page's
 * message. The dialog has a single OK button, whose listener receives this client and the pending
 * JsResult.
 */
package net.quadelor.detectador;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// PARA SOBRESCRIBIR LOS WEB ALERT DIALOG DE Javascript
class ChromeClient extends WebChromeClient {

    final juegoproximidad game;
    final Context context;

    ChromeClient(juegoproximidad juego, Context ctx) {
        super();
        game = juego;
        context= ctx;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("");
        alert.setMessage(message);
        alert.setPositiveButton(android.R.string.ok, new JsConfirmClickListener(this,result));
        // Non-cancelable, so the OK button is the only way to leave the dialog and resolve the
        // result.
        alert.setCancelable(false);
        alert.create().show();
        return true;
    }
}
