package net.quadelor.detectador;

import android.content.DialogInterface;

// AL HACER CLICK LLAMA AL MENU
class MenuCloseListener2 implements android.content.DialogInterface.OnClickListener {

    final menu menuScreen;

    MenuCloseListener2(menu menu) {
        super();
        menuScreen = menu;
    }

    /**
     * Every button wired to this listener returns to the main menu through showMainMenu; the
     * button index is ignored.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        menuScreen.showMainMenu();
    }
}
