/*
 * Dialog click handler with an empty body: pressing the button runs no app code.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class NoopClickListener implements DialogInterface.OnClickListener {
    final juego game;

    NoopClickListener(juego game) {
        this.game = game;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
