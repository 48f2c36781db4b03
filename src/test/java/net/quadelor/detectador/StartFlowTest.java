/*
 * Follows the start-up path through MainActivity. With no language stored it hands off to the
 * idioma screen. With a language stored it writes default preferences, asks for camera, phone and
 * SMS permissions through a dialog, restarts itself and loads the intro page. With permissions
 * already granted it loads the intro directly, and the intro's juego link opens the menu. WebViews
 * are found inside the content view and report their last URL through their shadows, while dialogs
 * are read from the shadow dialog registry.
 */
package net.quadelor.detectador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * The expected permissions in request order. The requested array is compared as a list, so the
     * order matters.
     */
    private static final String[] PERMISSIONS =
            {Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS};

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Expects the content view's first child to be a ViewGroup whose own first child is the
     * WebView, and the casts fail with a ClassCastException if that layout differs.
     */
    private static WebView webViewOf(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void firstStartOpensLanguageScreenAndEnglishReopensMain() {
        // With no idioma stored, MainActivity finishes at once and opens the language screen.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(idioma.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        idioma language = Robolectric.setupActivity(idioma.class);
        // After 400 ms the language page has loaded and a dialog is showing. Its positive button
        // stores en, finishes the screen and restarts MainActivity.
        idle(400);
        assertEquals("file:///android_asset/idioma.htm", shadowOf(webViewOf(language)).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);

        assertEquals("en", prefs.getString("idioma", ""));
        assertTrue(language.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWritesDefaultsAsksPermissionsRestartsAndLoadsIntro() {
        prefs.edit().putString("idioma", "en").commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        assertEquals("on", prefs.getString("camarastatus", ""));
        assertEquals("DETECCION DE MOVIMIENTO POR CAMARA", prefs.getString("tipodemonitoreo", ""));
        assertEquals("VIBRAR Y MOSTRAR FOTO", prefs.getString("tipodealerta", ""));
        assertEquals("5", prefs.getString("frecalertas", ""));
        assertEquals("2", prefs.getString("movetolerance", ""));
        // pinid gets a generated five-character value. Only its length is checked, not its
        // content.
        assertEquals(5, prefs.getString("pinid", "").length());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The result is fed back by hand with the same request code 112, after granting all three
        // permissions, and this is what sets yapermisos to si.
        assertEquals(112, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));

        shadowOf(app).grantPermissions(PERMISSIONS);
        main.onRequestPermissionsResult(112, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("si", prefs.getString("yapermisos", ""));
        // After 500 ms the screen has finished and restarted itself. The intro URL carries the
        // stored language as lg plus fin=1.
        idle(500);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("file:///android_asset/intro.htm?lg=en&fin=1", shadowOf(webViewOf(main)).getLastLoadedUrl());
    }

    @Test
    public void grantedStartShowsNoDialogAndIntroLinkOpensMenu() {
        prefs.edit().putString("idioma", "es").commit();
        // Granting the permissions before setup means no permission dialog is shown.
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        idle(400);
        WebView webView = webViewOf(main);
        assertEquals("file:///android_asset/intro.htm?lg=es&fin=1", shadowOf(webView).getLastLoadedUrl());

        // The intent:juego link starts nothing at once. The menu opens and the screen finishes
        // only after 200 ms of looper time.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "intent:juego");
        assertNull(shadowOf(main).getNextStartedActivity());
        idle(200);
        assertTrue(main.isFinishing());
        assertEquals(menu.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
