/*
 * Replaces the WebView's JavaScript alert with a native dialog built on the given context. The
 * dialog's single OK button confirms the script's JsResult through JsAlertConfirmListener2.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsAlertChromeClient extends WebChromeClient {
    final juegoelectricidad game;
    final Context context;

    JsAlertChromeClient(juegoelectricidad game, Context context) {
        this.game = game;
        this.context = context;
    }

    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new JsAlertConfirmListener2(this, result));
        // Non-cancelable, so back or outside taps can't close it and leave the JsResult
        // unanswered.
        builder.setCancelable(false);
        builder.create().show();
        // Returning true tells the WebView the alert is handled here, so its default dialog is not
        // shown.
        return true;
    }
}
