/*
 * Runnable that closes alarmaygojuego and opens gotojuego. The activity is started after finish(),
 * which works because finish only marks this activity for closing.
 */
package net.quadelor.detectador;

import android.content.Intent;

class AlarmToGameTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final alarmaygojuego owner;

    AlarmToGameTask(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finish();
        owner.startActivity(new Intent(owner.getApplicationContext(), gotojuego.class));
    }

}
