/*
 * Dialog click listener that opens a fixed website in a browser, started from the juego activity.
 * The pressed button index is ignored.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// ABRE EL SITIO WEB EN EL NAVEGADOR
class VisitSiteReactivationListener implements DialogInterface.OnClickListener {

    final juego game;

    VisitSiteReactivationListener(juego game) {
        super();
        this.game = game;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The action string equals Intent.ACTION_VIEW. Without a browser installed, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/"));
        game.startActivity(intent);
    }
}
