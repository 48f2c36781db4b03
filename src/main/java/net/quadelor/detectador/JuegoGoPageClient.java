package net.quadelor.detectador;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

class JuegoGoPageClient extends juego.IntentWebViewClient {

    private final juego owner;

    JuegoGoPageClient(juego owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only "intent:gopage_" links open outside, with the prefix removed. The prefix is matched
        // in any case; the address after it keeps its own.
        if (url.toLowerCase().startsWith("intent:gopage_")) {
            String link = url.substring("intent:gopage_".length());
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            owner.startActivity(i);
        }
        // Always true, so the WebView itself never navigates to any URL.
        return true;
    }
}
