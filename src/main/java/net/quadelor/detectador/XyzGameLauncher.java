/*
 * Switches from gotojuegoxyz to juegoxyz when run. It first sets the "xyzagain" preference to
 * "si", then finishes the current activity and starts juegoxyz with an explicit intent.
 */
package net.quadelor.detectador;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class XyzGameLauncher implements Runnable
{
    final gotojuegoxyz activity;

    XyzGameLauncher(gotojuegoxyz activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // apply updates the in-memory preferences at once, so the new screen reads the flag even
        // before it is written to disk.
        editor.putString("xyzagain", "si");
        editor.apply();
        this.activity.finish();
        Intent i = new Intent();
        i.setClass(activity.getApplicationContext(), juegoxyz.class);
        activity.startActivity(i);
    }
}
