/*
 * On click, asks the system for the given permissions on behalf of the MainActivity's context. The
 * button index is ignored.
 */
package net.quadelor.detectador;

import android.app.Activity;

// PIDE LOS PERMISOS AL HACER CLICK
class PermissionDialogListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;
    final String[] permissions;


    PermissionDialogListener(MainActivity activity, String[] permissions)
    {
        super();
        this.activity = activity;
        this.permissions = permissions;
    }

    /**
     * activity.context must really be an Activity, or the cast throws. 112 comes back as the
     * request code in the permission result callback.
     */
    @Override
    public void onClick(android.content.DialogInterface dialog,
        int which)
    {
        ((Activity) activity.context).requestPermissions(permissions, 112);
    }
}
