/*
 * Closes the juego activity and starts gotojuego in its place, using the application context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class JuegoGotoRunnable implements Runnable {
    final juego game;

    JuegoGotoRunnable(juego game) {
        this.game = game;
    }

    public void run() {
        game.finish();
        game.startActivity(new Intent(game.getApplicationContext(), gotojuego.class));
    }
}
