/*
 * Loads the bundled asset page show_calculadora.htm into the WebView given at construction each
 * time run is called, replacing whatever that WebView showed.
 */
package net.quadelor.detectador;

import android.webkit.WebView;

class AlarmLoadCalculadoraRunnable implements Runnable {
    final alarmaygojuego activity;
    final WebView webview;

    AlarmLoadCalculadoraRunnable(alarmaygojuego alarmaygojuego, WebView webView) {
        this.activity = alarmaygojuego;
        this.webview = webView;
    }

    public void run() {
        this.webview.loadUrl("file:///android_asset/show_calculadora.htm");
    }
}
