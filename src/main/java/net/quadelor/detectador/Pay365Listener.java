/*
 * Dialog click listener holding a juegoproximidad reference. Its handler leaves every click, on
 * any button, without effect.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class Pay365Listener implements android.content.DialogInterface.OnClickListener {

    final juegoproximidad game;

    Pay365Listener(juegoproximidad juego) {
        super();
        game = juego;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // no hace nada
    }
}
