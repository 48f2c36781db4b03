/*
 * Camera callback that turns each captured frame into the images the juego activity compares and
 * stores. It decodes the bytes downsampled in RGB_565, keeps a grayscale copy in grayPhoto, a copy
 * shrunk by shrinkBitmap with 800 and rotated -90 degrees in scaledBitmap, and a base64 string of
 * another copy rotated 90 degrees in lastPhotoBase64 and imgback. The previous "lastfoto" value
 * moves to oldimgback before the new string replaces it, and checkActivation finally receives the
 * 90-degree copy.
 */
package net.quadelor.detectador;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.preference.PreferenceManager;

class JuegoPictureCallback implements Camera.PictureCallback {
    final juego game;

    JuegoPictureCallback(juego juego) {
        this.game = juego;
    }

    public void onPictureTaken(byte[] data, Camera camera) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        options.inSampleSize = 3;
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        Matrix matrix = new Matrix();
        matrix.postRotate(-90.0f);
        this.game.grayPhoto = this.game.toGrayscale(photo);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.game.getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        Bitmap resizedBitmap = this.game.shrinkBitmap(photo, 800);
        this.game.scaledBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);
        final Bitmap resizedCopy = this.game.shrinkBitmap(resizedBitmap, 800);
        final Bitmap rotatedCopy = this.game.rotateBitmap(resizedCopy, 90.0f);
        this.game.lastPhotoBase64 = this.game.encodeBase64Image(rotatedCopy);
        // Read before the putString below, so oldimgback holds the earlier photo; with no earlier
        // photo it gets the empty default.
        this.game.oldimgback = preferences.getString("lastfoto", "");
        this.game.imgback = this.game.lastPhotoBase64;
        editor.putString("lastfoto", this.game.lastPhotoBase64);
        editor.apply();
        this.game.checkActivation(rotatedCopy);
    }
}
