/*
 * WebView for juego that always reports itself as a text editor, so the input method framework
 * treats it as able to take typed text.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.webkit.WebView;

class JuegoWebView extends WebView {

    private final juego owner;

    JuegoWebView(juego owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

}
