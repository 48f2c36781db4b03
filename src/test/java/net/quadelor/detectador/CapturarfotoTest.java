/*
 * Checks the screen that takes a single photo on a trigger. A volume-up key release on
 * juegokeypressed produces the intent that starts capturarfoto, which opens the rear camera. When
 * that screen gets a JPEG, it must release the camera, save the photo as Base64 text under
 * "bitmapbigtxt" and start alarmaygojuego. With "camarastatus" set to "off", no camera is opened,
 * the stored photo is cleared and the alarm opens straight away.
 */
package net.quadelor.detectador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class CapturarfotoTest {

    /**
     * Default preferences of the test application; values must be written before an activity is
     * built, because the screens read them during setup.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void triggerTakesThePhotoStoresItAndOpensTheAlarm() {
        // English makes the status text at the next assertion read "Taking Picture"; "on" lets the
        // camera path run.
        prefs.edit().putString("idioma", "en").putString("camarastatus", "on").commit();
        juegokeypressed keys = Robolectric.buildActivity(juegokeypressed.class).setup().get();
        // The intent that the key release starts is captured and reused, so capturarfoto gets
        // exactly the extras the app itself passes.
        keys.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        Intent trigger = shadowOf(keys).getNextStartedActivity();

        capturarfoto foto = Robolectric.buildActivity(capturarfoto.class, trigger).setup().get();
        ViewGroup content = foto.findViewById(android.R.id.content);
        // The status text is the first child of the first view inside the content frame.
        assertEquals("Taking Picture", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText());
        Camera camera = foto.camera;
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());

        // A solid red 60x45 JPEG at quality 100; compression leaves the colour only near pure red,
        // hence the loose bounds in the last assertion.
        Bitmap picture = Bitmap.createBitmap(60, 45, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        foto.onPictureTaken(jpeg.toByteArray(), camera);

        assertTrue(shadowOf(camera).isReleased());
        assertTrue(foto.isFinishing());
        assertEquals(alarmaygojuego.class.getName(),
                shadowOf(foto).getNextStartedActivity().getComponent().getClassName());
        // The stored text is decoded back into an image, and one pixel is read to show that the
        // saved photo is the one just taken.
        byte[] stored = Base64.decode(prefs.getString("bitmapbigtxt", ""), Base64.DEFAULT);
        Bitmap alarmPhoto = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertTrue(Color.red(alarmPhoto.getPixel(2, 2)) > 240 && Color.green(alarmPhoto.getPixel(2, 2)) < 15);
    }

    @Test
    public void cameraOffStoresNoPhotoAndOpensTheAlarm() {
        // "previous" is stored first, so the empty value asserted below proves the screen
        // overwrote it.
        prefs.edit().putString("camarastatus", "off").putString("bitmapbigtxt", "previous").commit();
        capturarfoto foto = Robolectric.buildActivity(capturarfoto.class).setup().get();

        assertNull(foto.camera);
        // The default "x" tells an empty stored value apart from a missing key.
        assertEquals("", prefs.getString("bitmapbigtxt", "x"));
        assertEquals(alarmaygojuego.class.getName(),
                shadowOf(foto).getNextStartedActivity().getComponent().getClassName());
    }
}
