package net.quadelor.detectador;

import android.webkit.WebView;

/**
 * Loads the bundled intro page. Only "en" switches the language; any other value uses "es".
 */
class IntroLoader implements Runnable {
    final MainActivity activity;
    final WebView webView;

    IntroLoader(MainActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void run() {
        String languageCode = "es";
        if (activity.language.equals("en")) {
            languageCode = "en";
        }
        String introUrl = "file:///android_asset/intro.htm?lg=" + languageCode + "&fin=1";
        webView.loadUrl(introUrl);
    }
}
