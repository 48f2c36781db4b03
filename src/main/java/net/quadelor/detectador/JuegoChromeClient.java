package net.quadelor.detectador;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JuegoChromeClient extends WebChromeClient {

    /**
     * @noinspection FieldCanBeLocal, unused
     */
    private final juego owner;

    private final Context context;

    JuegoChromeClient(juego owner, Context context) {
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
        a.a.c.a.m.a_2 builder = new a.a.c.a.m.a_2(context);
        builder.b("");
        builder.a(message);
        // The OK button's listener confirms the JsResult; without that the page's alert call never
        // returns.
        builder.a(android.R.string.ok,
                new JsAlertClickListener(this, result));
        builder.a(false);
        builder.a().show();
        return true;
    }
}
