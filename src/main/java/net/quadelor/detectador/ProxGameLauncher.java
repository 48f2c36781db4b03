/*
 * Closes gotojuegoprox and opens juegoproximidad in its place when run. It builds the explicit
 * intent from the application context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class ProxGameLauncher implements Runnable
{
    final gotojuegoprox activity;

    ProxGameLauncher(gotojuegoprox activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.finish();
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(), juegoproximidad.class);
        activity.startActivity(i);
    }
}
