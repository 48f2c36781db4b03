/*
 * Finishes juego and launches gotojuego from the application context, so the juego screen is not
 * kept underneath.
 */
package net.quadelor.detectador;

import android.content.Intent;

class JuegoRestartRunnable implements Runnable {
    final juego game;

    JuegoRestartRunnable(juego game) {
        this.game = game;
    }

    public void run() {
        game.finish();
        game.startActivity(new Intent(game.getApplicationContext(), gotojuego.class));
    }
}
