/*
 * Robolectric tests of the alert screen alarmaygojuego, each started the way capturarfoto leaves
 * things: a small JPEG under "bitmapbigtxt", an alert type, a 30 second "frecalertas" and extra
 * settings. The tests then advance the main looper by set amounts and check the dialog, vibration,
 * sound, SMS, call intent or mail produced, and which detector screen is started again afterwards.
 * Mail goes to a test transport that records messages in TestSmtpTransport.sent, and the mail task
 * runs synchronously, so the message exists once setup returns.
 */
package net.quadelor.detectador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.util.Base64;
import android.webkit.WebView;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the screen reads, so values written here are the ones it sees.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Key-value pairs for a configured sender, its password and a recipient, spread into the pairs
     * argument of alert.
     */
    private static final String[] EMAIL = {"senderemail", "yo@example.com", "senderpsw", "clave", "targetemail", "tu@example.com"};
    /**
     * The 100 ms over the 30 second wait is margin past the re-arm.
     */
    private static final long REARMA = 30000 + 100; // "frecalertas" is 30 s in every test

    @Before
    public void setUp() {
        // The mail task runs at once; TestSmtpTransport (test resources) keeps the mail off the network.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The list is static, so it is cleared to keep mail from one test out of the next.
        TestSmtpTransport.sent.clear();
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within millis while moving the fake clock; the screen's
        // delayed posts fire only through this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The alert screen as capturarfoto opens it: a 4x2 photo stored, the settings given in pairs. */
    private alarmaygojuego alert(String tipodealerta, String... pairs) {
        // Four pixels wide and two tall, so a 90 degree turn shows up as swapped sides in the
        // displayed photo.
        Bitmap photo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Stored as one-line Base64 JPEG, the same form capturarfoto writes.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        SharedPreferences.Editor editor = prefs.edit().putString("tipodealerta", tipodealerta).putString("frecalertas", "30")
                .putString("bitmapbigtxt", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        for (int i = 0; i < pairs.length; i += 2) {
            editor.putString(pairs[i], pairs[i + 1]);
        }
        // commit writes synchronously, before the screen is built and reads the settings.
        editor.commit();
        // setup runs create, start and resume, so the alert fires inside this call.
        return Robolectric.buildActivity(alarmaygojuego.class).setup().get();
    }

    private static String next(Activity activity) {
        // Removes the intent it returns, so each call sees a later start; null means nothing was
        // started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Joins two pair arrays; EMAIL's six strings plus two extra pairs give ten.
     */
    private static String[] with(String[] a, String... b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    @Test
    public void vibrarMuestraLaFotoGiradaVibraYRearma() {
        alarmaygojuego a = alert("VIBRAR Y MOSTRAR FOTO");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("(Tiempo de Espera:30 Segundos)", shadowOf(dialog).getTitle().toString());
        String html = shadowOf((WebView) shadowOf(dialog).getView()).getLastLoadData().data;
        // The dialog's HTML holds the photo as a data URI; the text after the first comma up to
        // the last quote is its Base64.
        Bitmap shown = a.decodificarBase64(html.substring(html.indexOf(',') + 1, html.lastIndexOf('"')));
        assertEquals(2, shown.getWidth()); // "trasera" turns the 4x2 photo by 90 degrees
        assertEquals(4, shown.getHeight());
        assertEquals(1000, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // 2200 + 29000 = 31200 ms stays short of the re-arm, and the next 1100 ms (32300 in all)
        // passes it.
        idle(2200 + 29000);
        assertNull(next(a));
        idle(1100);
        assertEquals(gotojuego.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void alarmaYTimbreSuenanConLaFotoYSeLiberanAlTerminar() {
        // Each sound is registered as a 3000 ms clip with no preparation delay, so playback can
        // finish on the fake clock.
        for (String[] sonido : new String[][] {{"ALARMA", "" + R.raw.alarma3b}, {"TIMBRE", "" + R.raw.entrada4}}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sonido[1]),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
            alarmaygojuego a = alert(sonido[0]);
            // The dialog was built with the alert screen itself as its context.
            assertSame(a, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
            ShadowMediaPlayer player = shadowOf(a.mediaPlayer);
            assertEquals(Integer.parseInt(sonido[1]), player.getSourceResId());
            assertTrue(player.isReallyPlaying());
            // 3200 ms passes the 3000 ms clip; END means the player was released after playing.
            idle(3200);
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
            idle(REARMA);
            assertEquals(gotojuego.class.getName(), next(a));
        }
    }

    @Test
    public void smsAlTelefonoYRearmaALos10Segundos() {
        alarmaygojuego a = alert("ALERTA POR SMS", "telefono", "55501234");
        // The shadow SmsManager records the last text instead of sending it.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("55501234", sms.getDestinationAddress());
        assertTrue(sms.getText().startsWith("Alerta de Movimiento reportada"));
        assertEquals("SMS Enviado!", ShadowToast.getTextOfLatestToast());
        // An SMS alert waits 10 seconds before the 30 second re-arm delay starts counting.
        idle(10000 + REARMA);
        assertEquals(gotojuego.class.getName(), next(a));
    }

    @Test
    public void llamadaAlTelefonoYRearmaALos25Segundos() {
        // Without CALL_PHONE granted no call is placed; the next test covers that case.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        alarmaygojuego a = alert("ALERTA POR LLAMADA", "telefono", "55501234");
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:55501234", call.getDataString());
        idle(18000); // the hang-up attempt (no telephony here) changes nothing
        // 18000 plus 7000 makes the 25 seconds a call alert waits before the re-arm delay.
        idle(7000 + REARMA);
        assertEquals(gotojuego.class.getName(), next(a));
    }

    @Test
    public void sinPermisoDeLlamadaNoLlamaNiRearma() {
        alarmaygojuego a = alert("ALERTA POR LLAMADA", "telefono", "55501234");
        // A full minute covers every re-arm delay used here, yet nothing is started.
        idle(60000);
        assertNull(next(a));
    }

    @Test
    public void emailConFotoAdjuntaDelRemitenteAlDestinoYRearma() throws Exception {
        // Premium expiry one day (86400 s) after now, in epoch seconds, so the licence counts as
        // valid.
        String vence = "" + (System.currentTimeMillis() / 1000 + 86400);
        alarmaygojuego a = alert("EMAIL CON FOTO", with(EMAIL, "espremium", "1", "cuandovencepremium", vence));
        MimeMessage mail = (MimeMessage) TestSmtpTransport.sent.get(0);
        assertEquals("yo@example.com", mail.getFrom()[0].toString());
        assertEquals("tu@example.com", mail.getRecipients(Message.RecipientType.TO)[0].toString());
        assertTrue(mail.getSubject().startsWith("Foto capturada"));
        MimeMultipart parts = (MimeMultipart) mail.getContent();
        // A text part and the photo attachment.
        assertEquals(2, parts.getCount());
        assertTrue(((String) parts.getBodyPart(0).getContent()).contains("Su Licencia Premium aún esta vigente"));
        BodyPart foto = parts.getBodyPart(1);
        assertTrue(foto.getFileName().matches("detectador_\\d+\\.jpg"));
        // At least one byte can be read, so the photo was attached.
        assertTrue(foto.getInputStream().read() != -1);
        // Asking the session's authenticator directly shows it answers with the stored sender
        // password.
        assertEquals("clave", new String(a.mailSession.requestPasswordAuthentication(null, 465, "smtp", null, null).getPassword()));
        // The success toast is checked only after 100 ms more of looper time.
        idle(100);
        assertEquals("Email Procesado!", ShadowToast.getTextOfLatestToast());
        idle(2000 + REARMA);
        assertEquals(gotojuego.class.getName(), next(a));
    }

    @Test
    public void licenciaGratuitaOVencidaEnviaElEmailSinLaFoto() throws Exception {
        // The empty array is a free user; the second is a premium marked expired, with an expiry
        // of 1000 epoch seconds, long past.
        String[][] licencias = {{}, {"espremium", "1", "premiumestavencido", "1", "cuandovencepremium", "1000"}};
        for (String[] licencia : licencias) {
            TestSmtpTransport.sent.clear();
            alert("EMAIL CON FOTO", with(EMAIL, licencia));
            MimeMultipart parts = (MimeMultipart) TestSmtpTransport.sent.get(0).getContent();
            assertTrue(((String) parts.getBodyPart(0).getContent()).contains(licencia.length == 0 ? "versión gratuita" : "YA CADUCO"));
            // read returning -1 means the attachment is empty: for these licences the mail goes
            // without the photo.
            assertEquals(-1, parts.getBodyPart(1).getInputStream().read());
        }
    }

    @Test
    public void emailConFotoYSmsOLlamadaAvisaTambienAlTelefono() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        alert("EMAIL CON FOTO Y SMS", with(EMAIL, "telefono", "55501234"));
        assertEquals("55501234", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        alarmaygojuego a = alert("EMAIL CON FOTO Y LLAMADA", with(EMAIL, "telefono", "55501234"));
        assertEquals("tel:55501234", shadowOf(a).getNextStartedActivity().getDataString());
        // Both combined types still send their mail, one message per alert.
        assertEquals(2, TestSmtpTransport.sent.size());
    }

    @Test
    public void emailSinConfigurarQuedaEnVibrarYMostrarFoto() {
        alarmaygojuego a = alert("EMAIL CON FOTO");
        // Email chosen without sender settings shows an error toast and falls back to the
        // vibrate-and-show alert.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: Usted desea ser alertado por Email"));
        assertSame(a, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
        assertEquals(1000, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(TestSmtpTransport.sent.isEmpty());
    }

    @Test
    public void sinInternetNoEnviaElEmailYRearma() {
        // The default network reported as inactive stands for no internet.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        alarmaygojuego a = alert("EMAIL CON FOTO", EMAIL);
        assertEquals("El Email no fue enviado, debido a que no hay internet!", ShadowToast.getTextOfLatestToast());
        idle(2000 + REARMA);
        assertTrue(TestSmtpTransport.sent.isEmpty());
        assertEquals(gotojuego.class.getName(), next(a));
    }

    @Test
    public void rearmaElDetectorDeCadaModoDeMonitoreo() {
        // Each monitoring mode paired with the detector screen its re-arm must start.
        Object[][] modos = {
            {"ALERTA AL TAPAR LA PANTALLA", gotojuegoprox.class},
            {"ALERTA AL DESCUBRIR LA PANTALLA", gotojuegoprox.class},
            {"ALERTA AL MOVER EL DISPOSITIVO", gotojuegoxyz.class},
            {"ALERTA AL DETECTAR OSCURIDAD", juegoluz.class},
            {"ALERTA AL PRESIONAR ALGUNA TECLA O BOTON DE BLUETOOTH", juegokeypressed.class},
            {"ALERTA AL DESCONECTAR LA ELECTRICIDAD", juegoelectricidad.class},
            {"ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO", juegoparado.class},
            {"VIBRAR Y MOSTRAR FOTO", null}, // not a monitoring mode: nothing re-arms
        };
        for (Object[] modo : modos) {
            // The alert type stays vibrate-and-show; only the saved monitoring mode changes.
            alarmaygojuego a = alert("VIBRAR Y MOSTRAR FOTO", "tipodemonitoreo", (String) modo[0]);
            idle(2200 + REARMA);
            // A null entry expects no screen to be started.
            assertEquals(modo[1] == null ? null : ((Class<?>) modo[1]).getName(), next(a));
        }
    }
}
