/*
 * Closes the capturarfoto activity and opens gotojuegoprox in its place when run. It builds the
 * explicit intent from the application context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class CaptureToProxGameRunnable implements Runnable
{
    final capturarfoto activity;

    CaptureToProxGameRunnable(capturarfoto activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.finish();
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(), gotojuegoprox.class);
        activity.startActivity(i);
    }
}
