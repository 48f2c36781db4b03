/*
 * Runnable that closes the menu activity and opens gotojuego, using the application context for
 * the intent.
 */
package net.quadelor.detectador;

import android.content.Intent;

class MenuToGameTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final menu owner;

    MenuToGameTask(menu owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finish();
        owner.startActivity(new Intent(owner.getApplicationContext(), gotojuego.class));
    }

}
