/*
 * Dialog button handler that returns the menu activity to its main menu by calling showMainMenu,
 * whichever button it is attached to.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class MenuDismissListener2 implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final menu owner;

    MenuDismissListener2(menu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.showMainMenu();
    }

}
