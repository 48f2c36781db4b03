/*
 * Listens for proximity readings while juegoproximidad is shown. It compares each reading with the
 * monitoring mode saved in default shared preferences. When the reading fits that mode and the
 * proximagain flag is "si", it clears the flag and leaves for capturarfoto. gotojuegoprox is what
 * sets the flag back to "si".
 */
package net.quadelor.detectador;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;

class ProximitySensorListener implements SensorEventListener {

    private final juegoproximidad owner;

    ProximitySensorListener(juegoproximidad owner) {
        this.owner = owner;
    }


    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        // Lo primero que hacemos es verificar que el evento lo ha generado el sensor
        // de proximidad (por si Android nos notificara de algún otro evento)
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

            String distancia = "Valor del Acercamiento:" + String.valueOf(event.values[0]);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner.getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            // proximagain works as a one-shot arm flag: it defaults to "no", and only the exact
            // string "si" lets a reading trigger.
            String proximaGain = prefs.getString("proximagain", "no");
            // The default mode matches neither of the two proximity modes below, so with no saved
            // mode no reading ever triggers.
            String tipomonitoreo = prefs.getString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");

            boolean hayeventoproximidad = false;

            // Cover mode triggers only on an exact reading of 0.0. For example, 0.0 fires, but 5.0
            // does not.
            if(tipomonitoreo.equals("ALERTA AL TAPAR LA PANTALLA") && event.values[0] == 0.0) {
                hayeventoproximidad = true;
            }
            // Uncover mode triggers on any nonzero reading. The two mode strings differ, so at
            // most one of these checks can be true.
            if(tipomonitoreo.equals("ALERTA AL DESCUBRIR LA PANTALLA") && event.values[0] != 0.0) {
                hayeventoproximidad = true;
            }

            if(hayeventoproximidad && proximaGain.equals("si")) {
                // The flag is cleared before leaving, and apply() updates the in-memory
                // preferences at once. Any further readings delivered before the activity is gone
                // then see "no" and do not start capturarfoto a second time.
                editor.putString("proximagain", "no");
                editor.apply();
                // Termina activity actual y luego vamos a capturarfoto
                owner.finish();
                // Started after finish(), which only schedules this activity to close, so the
                // launch still takes place.
                owner.startActivity(new Intent(owner.getApplicationContext(), capturarfoto.class));

            }

        }
    }

}
