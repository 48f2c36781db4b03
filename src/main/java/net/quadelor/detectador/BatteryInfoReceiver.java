/*
 * Broadcast receiver for battery-state intents, tied to a pruebas activity. It stores the reported
 * status in the activity's status field, where the activity can read it. It shows a long toast
 * with the charge percentage only when the battery is discharging.
 */
package net.quadelor.detectador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.Toast;

// RECIBE EL ESTADO DE LA BATERIA Y AVISA SI SE ESTA DESCARGANDO
class BatteryInfoReceiver extends BroadcastReceiver
{
    final pruebas activity;


    BatteryInfoReceiver(pruebas activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onReceive(Context ctx, Intent intent)
    {

        // A missing status extra yields -1, which matches none of the charging states below.
        activity.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Percentage is level over scale, scaled to 100 and then truncated. For example, level 37
        // with scale 50 gives 0.74, then 74.0, then 74.
        int percentage = (int)((intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)/ (float)intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1))*100);
        if (activity.status == BatteryManager.BATTERY_STATUS_DISCHARGING)
            Toast.makeText(activity.getApplicationContext(), activity.batteryLabel+" = Discharging at "+percentage+" %",Toast.LENGTH_LONG).show();
        // Every listed status breaks without doing anything. Any other value passes through the
        // switch untouched.
        switch (activity.status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                break;
        }

    }

}
