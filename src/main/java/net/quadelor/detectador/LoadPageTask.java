/*
 * Runnable that loads the bundled index.htm page from the app assets into the given WebView.
 */
package net.quadelor.detectador;

import android.webkit.WebView;

class LoadPageTask implements Runnable {

	final juegoproximidad game;
	final WebView view;

	LoadPageTask(juegoproximidad juego, WebView w) {
		super();
		game = juego;
		view = w;
	}

	@Override
	public void run() {
		view.loadUrl("file:///android_asset/index.htm");
	}
}
