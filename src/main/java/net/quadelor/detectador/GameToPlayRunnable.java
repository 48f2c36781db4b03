/*
 * Closes the gotojuego activity and opens juego in its place when run. It builds the explicit
 * intent from the application context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class GameToPlayRunnable implements Runnable
{
    final gotojuego activity;

    GameToPlayRunnable(gotojuego activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.finish();
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(), juego.class);
        activity.startActivity(i);
    }
}
