/*
 * Drives the proximity-alert screen under Robolectric and checks which activity each step starts
 * next and what it writes to the default shared preferences. Each test stores a monitoring mode,
 * registers a shadow proximity sensor and builds juegoproximidad through setup(). It then sends
 * distance readings and advances the main looper's clock so that posted runnables run. The test
 * stores the keys that the screen reads before the screen is created, because the screen acts on
 * them during setup.
 */
package net.quadelor.detectador;

import static org.junit.Assert.assertEquals;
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
import android.os.Looper;
import android.preference.PreferenceManager;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ProximidadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * This one sensor instance is registered by abrir and is also the target of every event from
     * distancia, so readings reach whichever screen is listening to it.
     */
    private final Sensor proximidad = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due by
     * then, which is the only way delayed work posted by the screens gets to run here.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Removes the next started intent from the shadow's queue and returns its target class, or
     * null when the queue is empty. Because each call consumes an intent, a null right after a
     * match shows that only one start happened.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The proximity screen as gotojuegoprox opens it, with "proximagain" left at "si". */
    private juegoproximidad monitorear(String modo) {
        return abrir(modo).get();
    }

    /**
     * The mode and the armed flag are committed, and the sensor is added, before setup(), so they
     * are already in place when the screen is created.
     */
    private ActivityController<juegoproximidad> abrir(String modo) {
        prefs.edit().putString("tipodemonitoreo", modo).putString("proximagain", "si").commit();
        shadowOf(sensors).addSensor(proximidad);
        return Robolectric.buildActivity(juegoproximidad.class).setup();
    }

    /**
     * Sends one event to every registered listener with cm as values[0]. The tests use 0 for a
     * covered sensor and 5 for an uncovered one.
     */
    private void distancia(float cm) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(proximidad).setValues(new float[] {cm}).build());
    }

    @Test
    public void gotojuegoproxArmaYAbreElDetector() {
        gotojuegoprox g = Robolectric.buildActivity(gotojuegoprox.class).setup().get();
        assertEquals("si", prefs.getString("proximagain", ""));
        // The detector start is checked only after 500 ms of looper time, which lets a start
        // posted with a delay during setup run.
        idle(500);
        assertEquals(juegoproximidad.class.getName(), next(g));
    }

    @Test
    public void taparLaPantallaAbreCapturarfotoSoloYaArmado() {
        juegoproximidad j = monitorear("ALERTA AL TAPAR LA PANTALLA");
        distancia(0f);
        assertNull(next(j)); // disarmed by onCreate until SaveProximityPrefRunnable runs
        // After 100 ms the screen is armed. An uncovered reading still starts nothing, and the
        // next covered reading opens capturarfoto, finishes the screen and disarms proximagain.
        idle(100);
        distancia(5f);
        assertNull(next(j));
        distancia(0f);
        assertEquals(capturarfoto.class.getName(), next(j));
        assertTrue(j.isFinishing());
        assertEquals("no", prefs.getString("proximagain", ""));
    }

    @Test
    public void cadaAlertaLaAtiendeElDetectorVivoYElTerminadoDejaDeEscuchar() {
        // Runs two arm, trigger and destroy cycles. Each new screen must answer its own alert
        // exactly once, and once both screens are destroyed the sensor manager must have no
        // listeners left.
        for (int ciclo = 1; ciclo <= 2; ciclo++) {
            ActivityController<juegoproximidad> c = abrir("ALERTA AL TAPAR LA PANTALLA");
            idle(100);
            distancia(0f);
            assertTrue(c.get().isFinishing());
            assertEquals(capturarfoto.class.getName(), next(c.get()));
            assertNull(next(c.get()));
            c.destroy();
        }
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void descubrirLaPantallaAbreCapturarfoto() {
        juegoproximidad j = monitorear("ALERTA AL DESCUBRIR LA PANTALLA");
        idle(100);
        // In this mode a covered reading is ignored, and only the change from 0 to 5 cm triggers
        // the alert.
        distancia(0f);
        assertNull(next(j));
        distancia(5f);
        assertEquals(capturarfoto.class.getName(), next(j));
    }

    @Test
    public void atrasMarcaMonitoreandoYVuelveAlMenu() {
        juegoproximidad j = monitorear("ALERTA AL TAPAR LA PANTALLA");
        j.onBackPressed();
        assertEquals("si", prefs.getString("monitoreando", ""));
        assertEquals(menu.class.getName(), next(j));
    }

    @Test
    public void licenciaVencidaVuelveLaAlertaGratuitaYConservaElModo() {
        // An expiry of 1000 counts as past, so on creation the screen resets the alert type to the
        // free one, flags the licence as expired, clears espremium, keeps the monitoring mode and
        // starts itself again while finishing.
        prefs.edit().putString("espremium", "1").putString("cuandovencepremium", "1000").putString("tipodealerta", "ALARMA").commit();
        juegoproximidad j = monitorear("ALERTA AL TAPAR LA PANTALLA");
        assertEquals("VIBRAR Y MOSTRAR FOTO", prefs.getString("tipodealerta", ""));
        assertEquals("ALERTA AL TAPAR LA PANTALLA", prefs.getString("tipodemonitoreo", ""));
        assertEquals("1", prefs.getString("premiumestavencido", ""));
        assertEquals("", prefs.getString("espremium", ""));
        assertEquals(juegoproximidad.class.getName(), next(j));
        assertTrue(j.isFinishing());
    }
}
