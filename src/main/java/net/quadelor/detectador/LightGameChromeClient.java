/*
 * WebChromeClient for juegoluz that shows each JavaScript alert in a native dialog with no title
 * and one OK button. It pairs with JsAlertConfirmListener, which confirms the result when OK is
 * pressed.
 */
package net.quadelor.detectador;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LightGameChromeClient extends WebChromeClient {

    /**
     * @noinspection FieldCanBeLocal, unused
     */
    private final juegoluz owner;

    private final Context context;

    LightGameChromeClient(juegoluz owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new JsAlertConfirmListener(this, result));
        // Non-cancelable, so the result can only be answered through OK. Otherwise the page's
        // alert() would be left waiting.
        builder.setCancelable(false);
        builder.create().show();
        // True marks the alert as handled, so the WebView shows none of its own.
        return true;
    }
}
