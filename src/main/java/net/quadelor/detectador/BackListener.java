/*
 * Dialog click listener that keeps a juegoproximidad reference and ignores every click, whatever
 * button index arrives.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class BackListener implements android.content.DialogInterface.OnClickListener {

    final juegoproximidad game;

    BackListener(juegoproximidad juego) {
        super();
        game = juego;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // no hace nada
    }
}
