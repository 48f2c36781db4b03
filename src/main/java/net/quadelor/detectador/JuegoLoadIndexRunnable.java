/*
 * Loads the bundled asset page index.htm into the WebView given at construction each time run is
 * called.
 */
package net.quadelor.detectador;

import android.webkit.WebView;

class JuegoLoadIndexRunnable implements Runnable {
    final juego game;
    final WebView webview;

    JuegoLoadIndexRunnable(juego juego, WebView webView) {
        this.game = juego;
        this.webview = webView;
    }

    public void run() {
        this.webview.loadUrl("file:///android_asset/index.htm");
    }
}
