package net.quadelor.detectador;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// PARA SOBRESCRIBIR LOS WEB ALERT DIALOG DE Javascript
class WebChromeHandler extends WebChromeClient {

    final pruebas activity;
    final Context context;

    WebChromeHandler(pruebas p, Context ctx) {
        super();
        activity = p;
        context= ctx;
    }

    /**
     * Returning true tells the WebView this alert is handled here. The page script stays blocked
     * until JsConfirmListener2 confirms the JsResult.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        a.a.c.a.m.a_2 alert = new a.a.c.a.m.a_2(context);
        alert.b("");
        alert.a(message);
        alert.a(android.R.string.ok, new JsConfirmListener2(this,result));
        alert.a(false);
        alert.a().show();
        return true;
    }
}
