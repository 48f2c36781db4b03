/*
 * WebView client for juegoproximidad that stops every link from loading in the WebView and hands
 * only intent:gopage_ links to other apps.
 */
package net.quadelor.detectador;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

class ProximityWebClientHandler extends juegoproximidad.JsWebViewClient {
    final juegoproximidad activity;
    ProximityWebClientHandler(juegoproximidad activity) {
        // JsWebViewClient is an inner class of juegoproximidad, so its constructor needs an
        // enclosing instance, passed here with activity.super().
        activity.super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // The prefix test ignores case, and the original url is cut at the prefix length, so
        // "Intent:GoPage_tel:123" yields "tel:123".
        if (url.toLowerCase().startsWith("intent:gopage_"))
        {
            String link = url.substring("intent:gopage_".length());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            this.activity.startActivity(intent);
        }
        // Returning true for every url means the WebView never navigates itself; links without the
        // prefix are ignored.
        return true;
    }
}
