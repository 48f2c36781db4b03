/*
 * Dialog click listener holding a juegoproximidad reference. Its onClick has no effect, whatever
 * button index is passed.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class Pay30Listener implements android.content.DialogInterface.OnClickListener {

    final juegoproximidad game;

    Pay30Listener(juegoproximidad juego) {
        super();
        game = juego;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // no hace nada
    }
}
