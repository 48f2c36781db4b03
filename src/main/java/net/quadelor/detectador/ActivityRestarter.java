/*
 * Restarts the settings screen: run takes the launching intent of the menu activity held by its
 * SettingsSaveListener, finishes that activity and starts the same intent again.
 */
package net.quadelor.detectador;

import android.content.Intent;

class ActivityRestarter implements Runnable
{
    final SettingsSaveListener owner;

    ActivityRestarter(SettingsSaveListener listener)
    {
        owner = listener;
    }

    @Override
    public void run()
    {
        Intent myIntent = owner.menu.getIntent();
        owner.menu.finish();
        owner.menu.startActivity(myIntent);
    }
}
