/*
 * Exercises the movement, standing, light, charger and key screens, the pruebas test screen and
 * the gotomain redirect under Robolectric. Shadow sensor events, battery-changed broadcasts and
 * key events go in. The tests read back the next started activity, preference values, toasts and
 * created media players. Sensors are added to the shadow sensor manager before a screen is set up,
 * while battery state arrives as broadcasts sent after setup. Alerts lead to capturarfoto, back
 * leads to menu or MainActivity, and an expired premium licence makes a screen start itself again
 * with the free alert type.
 */
package net.quadelor.detectador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SensorScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Creates a shadow sensor of the given type and registers it, then returns it so that sense
     * can address events to that same instance.
     */
    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /**
     * The varargs become the event's values array, holding x, y and z in m/s² for the
     * accelerometer or a single lux value for the light sensor.
     */
    private void sense(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    /**
     * The scale is fixed at 100 so the level reads directly as a percent. The zero-length idle
     * then runs the receivers dispatched on the main looper before the test checks the results.
     */
    private void battery(int status, int plugged, int level) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle(0);
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void movementOverToleranceOpensCapturarfotoOncePerArming() {
        // With a tolerance of 2, a reading near gravity (z 9.81) starts nothing. A jump to z 14
        // opens capturarfoto and writes no to xyzagain, and a later jump to 20 starts nothing more
        // because the screen stays disarmed.
        prefs.edit().putString("movetolerance", "2").commit();
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        juegoxyz screen = Robolectric.setupActivity(juegoxyz.class);
        sense(accel, 0f, 0f, 9.81f);
        assertNull(next(screen));
        sense(accel, 0f, 0f, 14f);
        assertEquals(capturarfoto.class.getName(), next(screen));
        assertEquals("no", prefs.getString("xyzagain", ""));
        sense(accel, 0f, 0f, 20f);
        assertNull(next(screen));
    }

    @Test
    public void gotojuegoxyzArmsAndOpensTheMovementScreen() {
        // xyzagain starts at no to show that gotojuegoxyz rearms it. Both checks are made only
        // after 1000 ms of looper time.
        prefs.edit().putString("xyzagain", "no").commit();
        gotojuegoxyz go = Robolectric.setupActivity(gotojuegoxyz.class);
        idle(1000);
        assertEquals("si", prefs.getString("xyzagain", ""));
        assertEquals(juegoxyz.class.getName(), next(go));
    }

    @Test
    public void standingModeOpensCapturarfotoOnceYPassesTheLimit() {
        prefs.edit().putString("tipodemonitoreo", "ALERTA AL PARAR EL TELEFONO").commit();
        Sensor accel = addSensor(Sensor.TYPE_ACCELEROMETER);
        juegoparado screen = Robolectric.setupActivity(juegoparado.class);
        // The phone first lies with z near gravity. After 3000 ms of looper time, a reading with y
        // near gravity (standing upright) opens capturarfoto.
        sense(accel, 0f, 2f, 9.5f);
        assertNull(next(screen));
        idle(3000);
        sense(accel, 0f, 9.5f, 2f);
        assertEquals(capturarfoto.class.getName(), next(screen));
    }

    @Test
    public void darknessModeOpensCapturarfotoBelowFiveLux() {
        prefs.edit().putString("tipodemonitoreo", "ALERTA AL DETECTAR OSCURIDAD").commit();
        Sensor light = addSensor(Sensor.TYPE_LIGHT);
        juegoluz screen = Robolectric.setupActivity(juegoluz.class);
        // A reading of 20 lux starts nothing. After 200 ms, a reading of 2 lux opens capturarfoto.
        sense(light, 20f);
        assertNull(next(screen));
        idle(200);
        sense(light, 2f);
        assertEquals(capturarfoto.class.getName(), next(screen));
    }

    @Test
    public void unpluggingTheChargerOpensCapturarfotoAndFinishingUnregisters() {
        ActivityController<juegoelectricidad> controller = Robolectric.buildActivity(juegoelectricidad.class).setup();
        juegoelectricidad screen = controller.get();
        // Charging on AC starts nothing, and a discharging broadcast with no plug opens
        // capturarfoto. After pause, stop and destroy, the application has no battery-changed
        // receiver left.
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 50);
        assertNull(next(screen));
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 50);
        assertEquals(capturarfoto.class.getName(), next(screen));

        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void aLevelDropOnBatteryThenAnUnchangedLevelOpensCapturarfoto() {
        juegoelectricidad screen = Robolectric.setupActivity(juegoelectricidad.class);
        // On battery and not charging, the level falls from 50 to 49. Four more readings at 49
        // start nothing and the fifth opens capturarfoto, so the alert needs five unchanged
        // readings after the drop.
        battery(BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0, 50);
        battery(BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0, 49);
        for (int i = 0; i < 4; i++) {
            battery(BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0, 49);
        }
        assertNull(next(screen));
        battery(BatteryManager.BATTERY_STATUS_NOT_CHARGING, 0, 49);
        assertEquals(capturarfoto.class.getName(), next(screen));
    }

    @Test
    public void anyKeyButBackOpensCapturarfoto() {
        juegokeypressed screen = Robolectric.setupActivity(juegokeypressed.class);
        // A key press alone starts nothing. Releasing volume up opens capturarfoto.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(next(screen));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(capturarfoto.class.getName(), next(screen));
    }

    @Test
    public void backLeavesMonitoringForMenuOrMain() {
        Class<?>[] toMenu = {juegoxyz.class, juegoluz.class, juegoelectricidad.class, juegokeypressed.class};
        for (Class<?> type : toMenu) {
            // monitoreando is cleared before each screen so that the si written by back is seen
            // fresh for every class. The class name labels any failing assert.
            prefs.edit().putString("monitoreando", "").commit();
            Activity screen = Robolectric.setupActivity(type.asSubclass(Activity.class));
            screen.onBackPressed();
            assertEquals(type.getName(), "si", prefs.getString("monitoreando", ""));
            assertEquals(type.getName(), menu.class.getName(), next(screen));
        }
        // The standing screen's back goes to MainActivity instead, and no preference is checked
        // for it.
        juegoparado standing = Robolectric.setupActivity(juegoparado.class);
        standing.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(standing));
    }

    @Test
    public void expiredPremiumRestoresTheFreeAlertTypeAndKeepsTheMode() {
        Class<?>[] screens = {juegoxyz.class, juegoluz.class, juegoelectricidad.class, juegokeypressed.class};
        for (Class<?> type : screens) {
            // An expiry of 1000 counts as past. Each screen resets the alert type, flags the
            // licence as expired, clears espremium, keeps the mode and starts its own class again,
            // which is what the two-argument equals on the next line checks.
            prefs.edit().putString("espremium", "1").putString("cuandovencepremium", "1000")
                    .putString("tipodealerta", "ALARMA").putString("tipodemonitoreo", "ALERTA AL MOVER EL DISPOSITIVO")
                    .commit();
            Activity screen = Robolectric.setupActivity(type.asSubclass(Activity.class));
            assertEquals(type.getName(), "VIBRAR Y MOSTRAR FOTO", prefs.getString("tipodealerta", ""));
            assertEquals(type.getName(), "ALERTA AL MOVER EL DISPOSITIVO", prefs.getString("tipodemonitoreo", ""));
            assertEquals("1", prefs.getString("premiumestavencido", ""));
            assertEquals("", prefs.getString("espremium", ""));
            assertEquals(type.getName(), next(screen));
        }
    }

    @Test
    public void pruebasToastsKeyCodePlaysAlarmAndToastsDischarging() {
        // Registers media info (1000 ms long, no preparation delay) for the alarma3b resource URI
        // so ShadowMediaPlayer can load that source. The create listener collects every player the
        // screen makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.alarma3b), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        pruebas screen = Robolectric.setupActivity(pruebas.class);

        // Releasing volume up shows the key code in a toast and creates exactly one player, loaded
        // from alarma3b and already started.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals("codigo tecleado: " + KeyEvent.KEYCODE_VOLUME_UP, ShadowToast.getTextOfLatestToast());
        assertEquals(1, players.size());
        assertEquals(R.raw.alarma3b, shadowOf(players.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // Toasts are reset so that the charging broadcast can be shown to toast nothing. Only the
        // discharging broadcast produces the battery toast with its level.
        ShadowToast.reset();
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, 40);
        assertNull(ShadowToast.getTextOfLatestToast());
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 40);
        assertEquals("Battery Info = Discharging at 40 %", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pruebasBackReturnsToMainAndLeavingStopsTheSensorAndTheReceiver() {
        // The accelerometer is added so that pruebas can be seen registered as its listener. Back,
        // sent as a down and then an up event, finishes the screen toward MainActivity. The
        // listener is gone after pause, and the battery receiver after destroy.
        addSensor(Sensor.TYPE_ACCELEROMETER);
        ActivityController<pruebas> controller = Robolectric.buildActivity(pruebas.class).setup();
        pruebas screen = controller.get();
        assertTrue(shadowOf(sensors).hasListener(screen));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), next(screen));

        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(screen));
        controller.stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void gotomainOpensMainActivity() {
        gotomain go = Robolectric.setupActivity(gotomain.class);
        // gotomain has finished and opened MainActivity once 500 ms of looper time have passed.
        idle(500);
        assertTrue(go.isFinishing());
        assertEquals(MainActivity.class.getName(), next(go));
    }
}
