/*
 * Drives the menu's settings options through MenuTest's helpers. Each test seeds preferences with
 * start, picks options from the list dialog, types into the dialog's fields and presses OK or
 * CANCEL. It then checks the saved preference, the latest toast, and either the return of the
 * 19-item main menu or the activity started next. Labels and messages are read from the menu
 * instance rather than written out, except where a test pins down a language.
 */
package net.quadelor.detectador;

import static net.quadelor.detectador.MenuTest.CANCEL;
import static net.quadelor.detectador.MenuTest.OK;
import static net.quadelor.detectador.MenuTest.assertMainMenu;
import static net.quadelor.detectador.MenuTest.assertNext;
import static net.quadelor.detectador.MenuTest.idle;
import static net.quadelor.detectador.MenuTest.message;
import static net.quadelor.detectador.MenuTest.next;
import static net.quadelor.detectador.MenuTest.pick;
import static net.quadelor.detectador.MenuTest.prefs;
import static net.quadelor.detectador.MenuTest.press;
import static net.quadelor.detectador.MenuTest.start;
import static net.quadelor.detectador.MenuTest.title;
import static net.quadelor.detectador.MenuTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The menu's settings: monitoring and alert types, the value dialogs, camera and the outside links. */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {

    /**
     * Sets a fixed ANDROID_ID before each test, so the menu sees the same device id on every run.
     */
    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5");
    }

    @Test
    public void monitorType_savesTheChoiceOnce_cameraMotionNeedsTheCamera() {
        menu m = start();
        pick(m.monitorTypeLabel);
        pick(m.deviceMovedLabel);
        assertEquals("ALERTA AL MOVER EL DISPOSITIVO", prefs().getString("tipodemonitoreo", ""));
        // Exactly one toast shows the choice is confirmed only once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(m.monitorPrefix + m.deviceMovedLabel, ShadowToast.getTextOfLatestToast());
        assertMainMenu();

        // Preferences persist across starts within a test, so the assertion after the refusal
        // proves the earlier choice survived the refused one.
        m = start("camarastatus", "off");
        pick(m.monitorTypeLabel);
        pick(m.movementDetectionLabel);
        assertEquals(m.cameraOffMessage, message());
        assertEquals("ALERTA AL MOVER EL DISPOSITIVO", prefs().getString("tipodemonitoreo", ""));
        press(OK);
        assertMainMenu();
    }

    @Test
    public void alertType_paidAlertsNeedALicenceAndSmsAPhone() {
        menu m = start();
        pick(m.alertTypeLabel);
        pick(m.alarmLabel);
        // Without a licence, a paid alert type only shows a setup prompt and saves nothing.
        assertEquals(m.setupPrompt, message());
        assertFalse(prefs().contains("tipodealerta"));

        // The premium values are in place, but there is no "telefono" yet, so SMS is refused with
        // a toast.
        m = start("espremium", "1", "cuandovencepremium", "1920974400");
        pick(m.alertTypeLabel);
        pick(m.alertSmsLabel);
        assertEquals(m.noPhoneMessage, ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("tipodealerta"));

        // The premium values from the previous start are still stored; adding a phone number now
        // lets the SMS choice be saved.
        m = start("telefono", "5551234");
        pick(m.alertTypeLabel);
        pick(m.alertSmsLabel);
        assertEquals("ALERTA POR SMS", prefs().getString("tipodealerta", ""));
        assertMainMenu();
    }

    @Test
    public void adminPassword_isSavedAndTheAppRestarts() {
        menu m = start();
        pick(m.adminPasswordLabel);
        type("abc1");
        press(OK);
        assertEquals("abc1", prefs().getString("psw", ""));
        assertEquals(m.passwordSavedPrefix + "abc1", ShadowToast.getTextOfLatestToast());
        assertNext(m, MainActivity.class);
    }

    @Test
    public void emailSettings_refuseANonGmailSender_saveAValidSetup() {
        menu m = start();
        pick(m.emailSettingsLabel);
        assertEquals(m.previousInfoTitle, title());
        press(OK);
        // The four fields are, in order, sender, sender password, target email and phone. The
        // non-Gmail sender is reported and the same dialog comes back.
        type("ana@yahoo.com", "pw", "bob@example.com", "5551234x");
        press(OK);
        assertEquals(m.notGmailError1, ShadowToast.getTextOfLatestToast());
        assertEquals(m.emailSettingsLabel, title());
        type("ana@gmail.com", "pw", "bob@example.com", "5551234");
        press(OK);
        assertEquals("ana@gmail.com", prefs().getString("senderemail", ""));
        assertEquals("pw", prefs().getString("senderpsw", ""));
        assertEquals("bob@example.com", prefs().getString("targetemail", ""));
        assertEquals("5551234", prefs().getString("telefono", ""));
        // The menu restart is read only after one simulated second.
        idle(1);
        assertNext(m, menu.class);
    }

    @Test
    public void cameraSensitivity_refusesValuesOutOfRange_savesValidValues() {
        menu m = start();
        pick(m.cameraSensitivityLabel);
        // The three fields are frequency, tolerance and threshold. Each bad input gives its own
        // toast: 9 as the frequency, an 11-digit tolerance, then an empty threshold.
        type("9", "30", "20");
        press(OK);
        assertEquals(m.frequencyRangeError2, ShadowToast.getTextOfLatestToast());
        type("1", "12345678901", "20");
        press(OK);
        assertEquals(m.toleranceRangeError2, ShadowToast.getTextOfLatestToast());
        type("1", "30", "");
        press(OK);
        assertEquals(m.thresholdEmptyError, ShadowToast.getTextOfLatestToast());
        // Nothing is saved while any of the three values is refused.
        assertFalse(prefs().contains("frecuencia"));
        type("1", "30", "20");
        press(OK);
        assertEquals("1", prefs().getString("frecuencia", ""));
        assertEquals("30", prefs().getString("tolerancia", ""));
        assertEquals("20", prefs().getString("umbral", ""));
        assertEquals(m.changedMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shakeTolerance_acceptsOneToTen() {
        menu m = start("idioma", "en");
        pick(m.shakeSensitivityLabel);
        type("11");
        press(OK);
        // The English text follows from "idioma" being "en"; the refused 11 leaves the stored "2"
        // in place.
        assertEquals("You must enter a number between 1 and 10.\n\n" + m.notChangedMessage, ShadowToast.getTextOfLatestToast());
        assertEquals("2", prefs().getString("movetolerance", ""));
        pick(m.shakeSensitivityLabel);
        type("10");
        press(OK);
        assertEquals("10", prefs().getString("movetolerance", ""));
        assertEquals(m.toleranceChangedPrefix + "10", ShadowToast.getTextOfLatestToast());
        assertMainMenu();
    }

    @Test
    public void alertFrequency_acceptsTwoTo1800Seconds() {
        menu m = start();
        pick(m.alertFrequencyLabel);
        type("1");
        press(OK);
        assertEquals(m.frequencyRangeError + "\n\n" + m.notChangedMessage, ShadowToast.getTextOfLatestToast());
        // A refused value of 1 leaves the stored "5" unchanged.
        assertEquals("5", prefs().getString("frecalertas", ""));
        pick(m.alertFrequencyLabel);
        type("1800");
        press(OK);
        assertEquals("1800", prefs().getString("frecalertas", ""));
        assertMainMenu();
    }

    @Test
    public void deviceName_isSaved() {
        menu m = start();
        pick(m.identifyLabel);
        assertEquals(m.identifyTitle + "(12345)", title());
        type("Casa");
        press(OK);
        assertEquals("Casa", prefs().getString("nombredeaparato", ""));
        assertEquals(m.changedMessage, ShadowToast.getTextOfLatestToast());
        assertMainMenu();
    }

    @Test
    public void cancel_leavesEveryValueAsItWas() {
        // Key/value pairs in turn; the final loop steps through them by two to read each value
        // back.
        String[] kept = {"psw", "", "frecuencia", "3", "movetolerance", "4", "frecalertas", "60", "nombredeaparato", "Casa"};
        menu m = start(kept);
        for (String option : new String[] {m.adminPasswordLabel, m.cameraSensitivityLabel, m.shakeSensitivityLabel,
                m.alertFrequencyLabel, m.identifyLabel}) {
            pick(option);
            press(CANCEL);
            assertEquals(m.notChangedMessage, ShadowToast.getTextOfLatestToast());
            assertMainMenu();
        }
        pick(m.emailSettingsLabel);
        press(OK);
        type("ana@gmail.com", "pw", "bob@example.com", "5551234");
        // Cancelling after valid email input must save none of it, as checked by the missing
        // "senderemail".
        press(CANCEL);
        assertMainMenu();
        for (int i = 0; i < kept.length; i += 2) {
            assertEquals(kept[i + 1], prefs().getString(kept[i], ""));
        }
        assertFalse(prefs().contains("senderemail"));
    }

    @Test
    public void cameraOptions_toggleSideAndPower_andTheReopenedMenuShowsIt() {
        menu m = start();
        pick(m.changeCameraLabel);
        // The first pick moves away from "trasera" and restarts the menu; the reopened menu's
        // label reflects the new side.
        assertFalse(prefs().getString("ladodecamara", "").equals("trasera"));
        assertEquals(m.frontCameraMessage, ShadowToast.getTextOfLatestToast());
        assertNext(m, menu.class);
        m = start();
        assertEquals(m.changeCameraFrontText, m.changeCameraLabel);
        pick(m.changeCameraLabel);
        assertEquals("trasera", prefs().getString("ladodecamara", ""));
        assertEquals(m.rearCameraMessage, ShadowToast.getTextOfLatestToast());

        m = start();
        pick(m.cameraToggleLabel);
        // Turning the camera off also restarts the menu, whose toggle label then offers turning it
        // on.
        assertEquals("off", prefs().getString("camarastatus", ""));
        assertNext(m, menu.class);
        m = start();
        assertEquals(m.cameraOnText, m.cameraToggleLabel);
    }

    @Test
    public void shareSiteLanguageAndBack_leaveForTheirScreens() {
        menu m = start();
        pick(m.shareLabel);
        // The share intent arrives wrapped in a chooser, carrying the share message as its text.
        Intent chooser = next(m);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(m.shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
        assertMainMenu();
        // Both options open the same address with ACTION_VIEW and leave the main menu showing.
        for (String option : new String[] {m.moreAppsLabel, m.visitSiteLabel}) {
            pick(option);
            Intent site = next(m);
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertEquals("https://www.devstudio.example", site.getDataString());
            assertMainMenu();
        }
        pick(m.changeLanguageLabel);
        // Changing the language leaves for idioma and finishes the menu.
        assertNext(m, idioma.class);
        assertTrue(m.isFinishing());

        m = start();
        pick(m.backLabel);
        // Back leaves for MainActivity.
        assertNext(m, MainActivity.class);
    }
}
