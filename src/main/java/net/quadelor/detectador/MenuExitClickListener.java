/*
 * Leaves the menu activity for MainActivity when tapped.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;

class MenuExitClickListener implements DialogInterface.OnClickListener {
    final menu menu;
    MenuExitClickListener(menu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The new activity is started before finish() here, the reverse of the order used by the
        // language and proximity exit listeners.
        this.menu.startActivity(new Intent(this.menu.getBaseContext(), MainActivity.class));
        this.menu.finish();
    }
}
