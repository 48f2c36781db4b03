package net.quadelor.detectador;

import android.content.DialogInterface;

/**
 * Dialog click listener holding a juego activity; onClick is empty, so a click runs no code here.
 */
class JuegoThirdDialogDismiss implements DialogInterface.OnClickListener {
    final juego game;

    JuegoThirdDialogDismiss(juego juego) {
        this.game = juego;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
