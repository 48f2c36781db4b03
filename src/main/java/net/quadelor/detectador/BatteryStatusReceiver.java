/*
 * Reacts to battery broadcasts for juegoelectricidad. Each update copies the charging status into
 * the game's checkCount; when the device is discharging, the game closes and capturarfoto opens.
 */
package net.quadelor.detectador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryStatusReceiver extends BroadcastReceiver {
    final juegoelectricidad game;

    BatteryStatusReceiver(juegoelectricidad game) {
        this.game = game;
    }

    public void onReceive(Context context, Intent intent) {
        // -1 is the fallback when the status extra is absent; it equals no BatteryManager status,
        // so no switch happens.
        int state = intent.getIntExtra("status", -1);
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        game.checkCount = state;
        // Discharging: running on battery, the charger was unplugged
        if (game.checkCount == BatteryManager.BATTERY_STATUS_DISCHARGING) {
            game.finish();
            game.startActivity(new Intent(game.getApplicationContext(), capturarfoto.class));
        }
    }
}
