/*
 * Closes the capturarfoto activity and opens gotojuegoxyz in its place when run. It builds the
 * explicit intent from the application context.
 */
package net.quadelor.detectador;

import android.content.Intent;

class CaptureToXyzGameRunnable implements Runnable
{
    final capturarfoto activity;

    CaptureToXyzGameRunnable(capturarfoto activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.finish();
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(), gotojuegoxyz.class);
        activity.startActivity(i);
    }
}
