/*
 * Tests the motion-detection screen juego. Each photo handed to its pictureCallback is compared
 * with the one before. A changed pair saves the newest photo under "bitmapbigtxt" and starts
 * alarmaygojuego. An unchanged pair keeps the preview running and queues the next capture
 * "frecuencia" seconds later. The moves helper skips the camera by planting a previous image in
 * oldimgback and a new bitmap in scaledBitmap, then calls checkActivation directly to probe how
 * "tolerancia" and "umbral" decide what counts as movement.
 */
package net.quadelor.detectador;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

/** Legacy graphics leaves rotated bitmaps blank, so the photos are compared with native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Quality 100 is used for both formats; PNG keeps the grey levels exact, which the boundary
     * cases of the threshold test depend on.
     */
    private static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** A 10x10 grey photo whose first changed pixels have another grey level. */
    private static Bitmap grey(int level, int changed, int changedLevel) {
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(level, level, level));
        // Pixels are filled row by row. With changed = 21, rows 0 and 1 (20 pixels) plus pixel
        // (0,2) change, which is 21 of the 100 pixels, or 21 percent.
        for (int i = 0; i < changed; i++) {
            bitmap.setPixel(i % 10, i / 10, Color.rgb(changedLevel, changedLevel, changedLevel));
        }
        return bitmap;
    }

    /**
     * A 64x48 JPEG in one colour, standing for a camera photo.
     */
    private static byte[] photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return compress(bitmap, Bitmap.CompressFormat.JPEG);
    }

    @Test
    public void movementBetweenTwoPhotosStoresThePhotoAndOpensTheAlarm() {
        // "frontal" makes the screen open the front camera, as the following assertion checks.
        prefs.edit().putString("ladodecamara", "frontal").putString("lastfoto", "old").commit();
        juego game = Robolectric.buildActivity(juego.class).setup().get();
        Camera camera = game.camera;
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        // The first photo has nothing to be compared with, so nothing is stored yet.
        game.pictureCallback.onPictureTaken(photo(Color.BLACK), camera);
        assertEquals("", prefs.getString("bitmapbigtxt", ""));
        // Black to white changes every pixel, so this pair must count as movement.
        game.pictureCallback.onPictureTaken(photo(Color.WHITE), camera);

        assertTrue(shadowOf(camera).isReleased());
        // Finishing and the alarm start are checked only after the queued main-looper tasks have
        // run.
        shadowOf(getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertEquals(alarmaygojuego.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        byte[] stored = Base64.decode(prefs.getString("bitmapbigtxt", ""), Base64.DEFAULT);
        Bitmap alarmPhoto = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The stored photo is the new one, decoded at a third of its size and turned -90 degrees.
        assertEquals(48 / 3, alarmPhoto.getWidth());
        assertTrue(Color.red(alarmPhoto.getPixel(5, 5)) > 250);
    }

    @Test
    public void equalPhotosScheduleTheNextCaptureAfterFrecuencia() {
        prefs.edit().putString("frecuencia", "2").commit();
        juego game = Robolectric.buildActivity(juego.class).setup().get();
        Camera camera = game.camera;

        game.pictureCallback.onPictureTaken(photo(Color.GRAY), camera);
        // The clock is advanced half a second between the two photos, so the scheduled time below
        // is measured from the later uptime.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        game.pictureCallback.onPictureTaken(photo(Color.GRAY), camera);

        assertFalse(shadowOf(camera).isReleased());
        assertTrue(shadowOf(camera).isPreviewing());
        // With "frecuencia" at "2", the next capture is due 2000 ms after the current uptime.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 2000),
                shadowOf(getMainLooper()).getLastScheduledTaskTime());
        // Running that queued capture must neither start the alarm nor store a photo.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(game).getNextStartedActivity());
        assertEquals("", prefs.getString("bitmapbigtxt", ""));
    }

    private boolean moves(String tolerancia, String umbral, Bitmap before, Bitmap after) {
        prefs.edit().putString("tolerancia", tolerancia).putString("umbral", umbral).commit();
        juego game = Robolectric.buildActivity(juego.class).setup().get();
        // The previous photo is kept as Base64 text of an image file, the same form the screen
        // stores.
        game.oldimgback = Base64.encodeToString(compress(before, Bitmap.CompressFormat.PNG), Base64.DEFAULT);
        game.scaledBitmap = after;
        game.checkActivation(after);
        shadowOf(getMainLooper()).idle();
        // Movement is judged only by whether any activity was started once the looper is idle.
        return shadowOf(game).getNextStartedActivity() != null;
    }

    @Test
    public void onlyGreyChangesOverToleranceOnMoreThanUmbralPercentOfPixelsAreMovement() {
        // A grey difference of exactly the tolerance is no change.
        assertFalse(moves("30", "20", grey(100, 0, 0), grey(130, 0, 0)));
        // 131 - 100 = 31 is over the tolerance of 30, so every pixel counts as changed.
        assertTrue(moves("30", "20", grey(100, 0, 0), grey(131, 0, 0)));
        // Exactly umbral percent of changed pixels is not yet movement.
        assertFalse(moves("30", "20", grey(100, 0, 0), grey(100, 20, 200)));
        // 21 of 100 pixels each change by 100 grey levels; 21 percent is over the 20 percent
        // umbral.
        assertTrue(moves("30", "20", grey(100, 0, 0), grey(100, 21, 200)));
    }
}
