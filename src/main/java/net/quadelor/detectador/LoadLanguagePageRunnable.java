/*
 * Loads the bundled idioma.htm asset page into the given WebView, then opens the language dialog;
 * loadUrl returns before the page finishes loading, so the dialog may appear first.
 */
package net.quadelor.detectador;

import android.webkit.WebView;

class LoadLanguagePageRunnable implements Runnable {
    final idioma languageActivity;
    final WebView webView;
    LoadLanguagePageRunnable(idioma languageActivity, WebView webView) {
        this.languageActivity = languageActivity;
        this.webView = webView;
    }

    @Override
    public void run() {
        this.webView.loadUrl("file:///android_asset/idioma.htm");
        this.languageActivity.showLanguageDialog();
    }
}
