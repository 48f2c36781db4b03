package net.quadelor.detectador;

import android.content.Intent;

/**
 * Runnable that finishes the given juego activity and starts alarmaygojuego in its place, using
 * the application context.
 */
class JuegoFinishAndOpenAlarm implements Runnable {
    final juego game;

    JuegoFinishAndOpenAlarm(juego juego) {
        this.game = juego;
    }

    public void run() {
        this.game.finish();
        this.game.startActivity(new Intent(this.game.getApplicationContext(), alarmaygojuego.class));
    }
}
