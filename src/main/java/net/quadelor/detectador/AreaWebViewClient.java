package net.quadelor.detectador;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

// ABRE EN EL NAVEGADOR LOS LINKS QUE EMPIEZAN CON "intent:gopage_"
class AreaWebViewClient extends juego.IntentWebViewClient {

	final juego game;

	/**
	 * IntentWebViewClient is an inner class of juego, so the outer instance game must be given.
	 */
	AreaWebViewClient(juego game) {
		game.super();
		this.game = game;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.toLowerCase().startsWith("intent:gopage_")) {

			final String link=url.substring("intent:gopage_".length());

			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
			game.startActivity(intent);

		}
		// Returns true for every URL, so the WebView itself never navigates. Links without the
		// prefix are just dropped.
		return true;
	}

}
