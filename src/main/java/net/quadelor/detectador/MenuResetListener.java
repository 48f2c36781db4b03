package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuResetListener implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final menu owner;

    MenuResetListener(menu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.enviarNotificacion(owner.mediaPlayer);
        // A null token clears every pending resetHandler callback and message, so no delayed reset
        // fires after proceeding.
        owner.resetHandler.removeCallbacksAndMessages(null);

        owner.proceed();
    }

}
