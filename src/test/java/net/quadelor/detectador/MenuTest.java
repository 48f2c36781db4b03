/*
 * Shared helpers and tests for the menu activity, which shows its options as an AlertDialog list.
 * start seeds string preferences and builds the menu. pick, press and type act on the latest
 * dialog and then idle the main looper so queued work runs. title, message, next and assertNext
 * read back what happened. MenuSettingsTest imports these helpers, so changing them affects both
 * classes. The tests here cover the admin password gate, the start countdown, instructions,
 * contact and the premium licence flows.
 */
package net.quadelor.detectador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu screen driven as a user does: pick an option of the list, fill the dialog, press a button. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Button ids passed to press.
     */
    static final int OK = AlertDialog.BUTTON_POSITIVE;
    static final int CANCEL = AlertDialog.BUTTON_NEGATIVE;

    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5");
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Arguments are key/value pairs in turn; an odd count throws at i + 1. Values are committed
     * before the build, so the menu reads them while it is created. Nothing is cleared, so
     * repeated starts within a test build on earlier values.
     */
    static menu start(String... keysAndValues) {
        SharedPreferences.Editor editor = prefs().edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
        return Robolectric.buildActivity(menu.class).setup().get();
    }

    static AlertDialog dialog() {
        // The cast fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title() {
        // String.valueOf turns a missing title into the text "null" instead of throwing.
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    static String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    static void idle(long seconds) {
        // Advances the looper's clock and runs the tasks due by then; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void pick(String label) {
        ListView list = dialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The list items are SpinnerItem objects and are matched on their label field.
            if (((SpinnerItem) list.getAdapter().getItem(i)).label.equals(label)) {
                // The click goes through the list, so the dialog's own item listener handles it
                // just as a user tap would.
                list.performItemClick(list.getAdapter().getView(i, null, null), i, i);
                idle(0);
                return;
            }
        }
        // A label missing from the list fails the test instead of silently doing nothing.
        fail("no option " + label);
    }

    static void press(int which) {
        dialog().getButton(which).performClick();
        idle(0);
    }

    /** Types the values into the text fields of the showing dialog, in order. */
    static void type(String... values) {
        List<EditText> fields = new ArrayList<>();
        collect(dialog().getWindow().getDecorView(), fields);
        // The field count must match the values given, so a changed dialog layout fails rather
        // than filling the wrong fields.
        assertEquals(values.length, fields.size());
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    /**
     * Depth-first order gives the fields in the order they appear in the view tree.
     */
    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    static void assertMainMenu() {
        assertTrue(dialog().isShowing());
        // Nineteen options identify the main menu as opposed to a sub-list.
        assertEquals(19, dialog().getListView().getAdapter().getCount());
    }

    static Intent next(menu m) {
        return shadowOf(m).getNextStartedActivity();
    }

    static void assertNext(menu m, Class<?> screen) {
        assertEquals(screen.getName(), next(m).getComponent().getClassName());
    }

    @Test
    public void passwordGate_rightPasswordOpensTheMenu_wrongOneAsksAgain() {
        start("psw", "1234");
        // With no "idioma" stored, the gate title is in Spanish.
        assertEquals("INGRESE PASSWORD DE ADMINISTRADOR", title());
        type("1234");
        press(OK);
        assertMainMenu();

        // "1234" is still stored from the first start, so "12345" is wrong and the menu restarts
        // itself.
        menu m = start();
        type("12345");
        press(OK);
        assertNext(m, menu.class);
        assertTrue(m.isFinishing());
    }

    @Test
    public void passwordGate_whileMonitoring_silenceOrWrongPasswordResumesMonitoring_cancelLeaves() {
        menu m = start("psw", "1234", "monitoreando", "si");
        // Nothing starts during 19 seconds of silence; the 20th second resumes monitoring through
        // gotojuego.
        idle(19);
        assertNull(next(m));
        idle(1);
        assertNext(m, gotojuego.class);

        m = start();
        type("1");
        press(OK);
        assertNext(m, gotojuego.class);

        // With "monitoreando" cleared, cancelling the gate leaves for MainActivity and closes the
        // dialog.
        m = start("monitoreando", "");
        press(CANCEL);
        assertNext(m, MainActivity.class);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void start_countsDownThenOpensTheSavedMonitoring_cancelStopsIt() {
        menu m = start("tipodemonitoreo", "ALERTA AL MOVER EL DISPOSITIVO");
        pick(m.startLabel);
        // The countdown starts nothing in 4 seconds; the fifth second opens juegoxyz, chosen by
        // the saved "tipodemonitoreo".
        idle(4);
        assertNull(next(m));
        idle(1);
        assertNext(m, juegoxyz.class);
        assertTrue(m.isFinishing());

        m = start();
        pick(m.startLabel);
        // OK on the countdown dialog stops it, so nothing starts even 10 seconds later.
        press(OK);
        assertMainMenu();
        idle(10);
        assertNull(next(m));
    }

    @Test
    public void instructionsAndContact_showTheirTextThenTheMenu() {
        menu m = start();
        pick(m.instructionsLabel);
        assertEquals(m.instructionsText, message());
        press(OK);
        assertMainMenu();
        pick(m.contactLabel);
        assertEquals(m.contactMessage, message());
        press(OK);
        assertMainMenu();
    }

    @Test
    public void premium_withoutLicence_enterCodeRefusesAnInvalidCode() {
        menu m = start();
        pick(m.premiumLabel);
        assertEquals(m.activateLicenseLabel + " (PIN:" + m.pinId + ")", title());
        press(OK);
        assertEquals(m.activationCodeTitle, title());
        type("litox");
        press(OK);
        assertEquals(m.errorTitle, title());
        assertEquals(m.invalidCodeMessage, message());
        press(OK);
        assertMainMenu();
        pick(m.premiumLabel);
        press(OK);
        type("liaaaaalilitox"); // PIN part "aaaaa" is 00000; a device PIN has no 0
        press(OK);
        assertEquals(m.invalidCodeMessage, message());
        assertEquals("", prefs().getString("espremium", ""));
        // decodeCode is also checked directly on one known input.
        assertEquals("1234567890", m.decodeCode("litoxmuesa"));
    }

    @Test
    public void premium_freeTrial_needsValidEmailAndNetwork_theServerRefuses() {
        menu m = start();
        pick(m.premiumLabel);
        press(CANCEL);
        assertEquals(m.activateTrialTitle, title());
        // An address without "@" is refused with a toast, and the same dialog comes back for
        // another try.
        type("ana-at-example.com");
        press(OK);
        assertTrue(ShadowToast.showedToast(m.invalidTrialEmailMessage));
        assertEquals(m.activateTrialTitle, title());
        type("ana@example.com");
        press(OK);
        // With the default network connected, the request ends in the not-activated toast and
        // "espremium" stays empty.
        assertEquals(m.trialNotActivatedMessage, ShadowToast.getTextOfLatestToast());
        assertMainMenu();
        assertEquals("", prefs().getString("espremium", ""));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected, so the trial path shows the no-internet message
        // instead.
        for (NetworkInfo network : cm.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        pick(m.premiumLabel);
        press(CANCEL);
        assertEquals(m.noInternetMessage, message());
    }

    @Test
    public void premium_expiredLicenceOffersReactivation() {
        // With "premiumestavencido" set, the premium option reports expiry and offers renewal; OK
        // leads to the licence-activation dialog.
        menu m = start("espremium", "1", "premiumestavencido", "1", "cuandovencepremium", "1700000000");
        pick(m.premiumLabel);
        assertEquals(m.premiumExpiredTitle, title());
        assertTrue(message().startsWith(m.premiumExpiredPrefix));
        assertTrue(message().endsWith(m.renewPrompt));
        press(OK);
        assertEquals(m.activateLicenseLabel + " (PIN:" + m.pinId + ")", title());
    }

    @Test
    public void premium_currentLicenceShowsItsEnglishExpiryDate() {
        // 2030-11-15, noon UTC
        menu m = start("idioma", "en", "espremium", "1", "cuandovencepremium", "1920974400");
        pick(m.premiumLabel);
        assertEquals(m.premiumCurrentTitle, title());
        // The month name is in lower case in the English text.
        assertTrue(message().startsWith(m.premiumValidPrefix + "november 1"));
        assertTrue(message().endsWith(",2030"));
        press(OK);
        // OK on a current licence leaves for MainActivity.
        assertNext(m, MainActivity.class);
    }
}
