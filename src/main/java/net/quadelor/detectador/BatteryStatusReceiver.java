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

    public void onReceive(Context arg0, Intent arg1) {
        int state = arg1.getIntExtra("status", -1);
        int level = arg1.getIntExtra("level", -1);
        int scale = arg1.getIntExtra("scale", -1);
        game.checkCount = state;
        // Discharging: running on battery, the charger was unplugged
        if (game.checkCount == BatteryManager.BATTERY_STATUS_DISCHARGING) {
            game.finish();
            game.startActivity(new Intent(game.getApplicationContext(), capturarfoto.class));
        }
    }
}
