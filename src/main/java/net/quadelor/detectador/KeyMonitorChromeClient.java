/*
 * Shows JavaScript alert() messages from a WebView as a native dialog. Its OK button goes to
 * JsConfirmAltListener, which receives the page's JsResult.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class KeyMonitorChromeClient extends WebChromeClient {
    final juegokeypressed activity;
    final Context context;

    KeyMonitorChromeClient(juegokeypressed activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    //Handle javascript alerts:
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.context);
            alertBuilder.setTitle("");
            alertBuilder.setMessage(message);
            alertBuilder.setPositiveButton(android.R.string.ok,
                    new JsConfirmAltListener(this, result));
            // Not cancelable, so the dialog can only be closed through the OK listener that
            // settles the JsResult.
            alertBuilder.setCancelable(false);
            alertBuilder.create().show();
            // Returning true tells WebView that this method handles the alert, so WebView shows no
            // default dialog of its own.
            return true;

    }
}
