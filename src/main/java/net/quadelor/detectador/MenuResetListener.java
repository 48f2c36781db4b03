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
        owner.releasePlayer(owner.mediaPlayer);
        // A null token clears every pending handler callback and message, so no delayed reset
        // fires after proceeding.
        owner.handler.removeCallbacksAndMessages(null);

        owner.showMainMenu();
    }

}
