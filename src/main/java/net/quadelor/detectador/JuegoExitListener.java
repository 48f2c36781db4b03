/*
 * Dialog button handler that closes juego and returns to MainActivity, starting it from the
 * activity's base context.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;

class JuegoExitListener implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final juego owner;

    JuegoExitListener(juego owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.finish();
        owner.startActivity(new Intent(owner.getBaseContext(), MainActivity.class));
    }

}
