/*
 * Carries out a menu choice. It frees the menu's media player, finishes the menu activity, then
 * starts the detector activity matching the chosen label. Matching uses exact string equality
 * against fixed Spanish labels, and several labels share one target. An unmatched label leaves the
 * menu finished with no new activity started.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.content.Intent;

class MenuActionRunnable implements Runnable {
    final MenuItemClickListener owner;
    /**
     * Exact label text of the chosen item; any difference in case or spacing matches no branch.
     */
    final String action;

    MenuActionRunnable(MenuItemClickListener owner, String action) {
        this.owner = owner;
        this.action = action;
    }

    public void run() {
        menu menuScreen = owner.menu;
        // The player is released before leaving so the menu's sound stops with the screen.
        menuScreen.releasePlayer(menuScreen.mediaPlayer);
        // Finishing before starting keeps the menu off the back stack; an activity that is
        // finishing can still start another one.
        owner.menu.finish();

        // These are separate ifs rather than else-ifs, but every label is distinct, so at most one
        // branch fires.
        if (action.equals("DETECCION DE MOVIMIENTO POR CAMARA")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), gotojuego.class));
        }
        // Both screen-cover labels launch juegoproximidad. The intent carries no extras, so the
        // two launches are identical.
        if (action.equals("ALERTA AL DESCUBRIR LA PANTALLA")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoproximidad.class));
        }
        if (action.equals("ALERTA AL TAPAR LA PANTALLA")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoproximidad.class));
        }
        if (action.equals("ALERTA AL MOVER EL DISPOSITIVO")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoxyz.class));
        }
        if (action.equals("ALERTA AL PRESIONAR ALGUNA TECLA O BOTON DE BLUETOOTH")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegokeypressed.class));
        }
        // Both the darkness label and the light label open juegoluz with the same bare intent.
        if (action.equals("ALERTA AL DETECTAR OSCURIDAD")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoluz.class));
        }
        if (action.equals("ALERTA AL DETECTAR LUZ")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoluz.class));
        }
        if (action.equals("ALERTA AL DESCONECTAR LA ELECTRICIDAD")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoelectricidad.class));
        }
        // Four orientation labels, for standing upright or face down, all open juegoparado.
        if (action.equals("ALERTA AL PARAR EL TELEFONO") 
                || action.equals("ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO")
                || action.equals("ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO")
                || action.equals("ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO")) {
            Activity act = owner.menu;
            act.startActivity(new Intent(act.getApplicationContext(), juegoparado.class));
        }
    }
}
