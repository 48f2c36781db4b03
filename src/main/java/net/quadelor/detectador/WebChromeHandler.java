/*
 * WebChromeClient for the pruebas screen that shows JavaScript alerts as a native dialog with one
 * OK button. That button's JsConfirmListener2 confirms the pending JsResult, so the script
 * continues.
 */
package net.quadelor.detectador;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// PARA SOBRESCRIBIR LOS WEB ALERT DIALOG DE Javascript
class WebChromeHandler extends WebChromeClient {

    final pruebas activity;
    final Context context;

    WebChromeHandler(pruebas activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("");
        alert.setMessage(message);
        alert.setPositiveButton(android.R.string.ok, new JsConfirmListener2(this,result));
        // Not cancelable, so OK is the only path that resolves the result.
        alert.setCancelable(false);
        alert.create().show();
        return true;
    }
}
