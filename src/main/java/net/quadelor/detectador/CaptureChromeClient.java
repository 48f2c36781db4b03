package net.quadelor.detectador;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CaptureChromeClient extends WebChromeClient {

    /**
     * @noinspection FieldCanBeLocal, unused
     */
    private final capturarfoto owner;

    private final Context context;

    CaptureChromeClient(capturarfoto owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * Returning true tells the WebView this alert is handled here. The page stays blocked until
     * the result is confirmed.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new JsConfirmListener(this, result));
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }
}
