/*
 * Dialog click listener holding a juego reference. Its onClick deliberately does nothing for any
 * button.
 */
package net.quadelor.detectador;

class ReactivationBackListener implements android.content.DialogInterface.OnClickListener {

    final juego game;

    ReactivationBackListener(juego game) {
        super();
        this.game = game;
    }

    @Override
    public void onClick(android.content.DialogInterface dialogInterface, int which) {
        // nada no hace nada
    }
}
