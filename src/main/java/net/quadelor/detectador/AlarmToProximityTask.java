/*
 * Runnable that closes alarmaygojuego and opens gotojuegoprox, whose onCreate stores proximagain
 * as "si" and so arms the proximity check again.
 */
package net.quadelor.detectador;

import android.content.Intent;

class AlarmToProximityTask implements Runnable {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final alarmaygojuego owner;

    AlarmToProximityTask(alarmaygojuego owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finish();
        owner.startActivity(new Intent(owner.getApplicationContext(), gotojuegoprox.class));
    }

}
