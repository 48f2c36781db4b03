package net.quadelor.detectador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * Camera motion detection: every "frecuencia" seconds a photo is taken and compared in grey levels
 * with the previous one. Movement stores the photo under "bitmapbigtxt" and opens alarmaygojuego.
 */
public class juego extends Activity {

    /** A plain text field for the menu's dialogs. */
    static class InputField extends EditText {
        InputField(Context context) {
            super(context);
        }
    }

    /** A menu row: its label and the drawable id of its icon. */
    static class MenuOption extends SpinnerItem {
        MenuOption(String label, int value) {
            super(label, value);
        }
    }

    /**
     * Base of the page's WebView clients. Its subclasses replace shouldOverrideUrlLoading.
     */
    class IntentWebViewClient extends WebViewClient {
    }

    Camera camera;
    PowerManager.WakeLock partialLock;
    /** Kept here so the hidden preview's texture lives as long as the screen. */
    SurfaceTexture previewTexture;
    final JuegoPictureCallback pictureCallback = new JuegoPictureCallback(this);
    /** Grey copy of the last full-size photo. */
    Bitmap grayPhoto;
    /** The last photo, shrunk and rotated -90 degrees: the one stored for the alarm. */
    Bitmap scaledBitmap;
    /** Base64 JPEG of the last photo as compared, also saved as "lastfoto". */
    String lastPhotoBase64 = "";
    String oldimgback = "";
    String imgback = "";
    String espremium = "";
    String cuandovence = "";
    String premiumestavencido = "";
    int intervalMs = 1000;
    int tolerance = 30;
    int threshold = 20;
    final Handler loadHandler = new Handler();
    final Handler timerHandler = new Handler();

    @SuppressWarnings("deprecation")
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor = sharedPref.edit();

        // Without a previous photo the first one of this start is only the reference.
        editor.putString("lastfoto", "");
        editor.apply();

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        partialLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        partialLock.acquire(10*60*1000L /*10 minutes*/);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        espremium = sharedPref.getString("espremium", "");
        cuandovence = sharedPref.getString("cuandovencepremium", "");
        premiumestavencido = sharedPref.getString("premiumestavencido", "");

        String frecuencia = sharedPref.getString("frecuencia", "");
        String tolerancia = sharedPref.getString("tolerancia", "");
        String umbral = sharedPref.getString("umbral", "");
        // "frecuencia" is in seconds; empty keeps the defaults. Non-numeric text makes parseInt
        // throw.
        if (!frecuencia.equals("")) {
            intervalMs = Integer.parseInt(frecuencia) * 1000;
        }
        if (!tolerancia.equals("")) {
            tolerance = Integer.parseInt(tolerancia);
        }
        if (!umbral.equals("")) {
            threshold = Integer.parseInt(umbral);
        }

        Long tsLong = System.currentTimeMillis() / 1000;
        // An expired premium is switched off and the screen restarts, as on the other monitoring
        // screens.
        if (!cuandovence.equals("")) {
            Long cv1 = Long.parseLong(cuandovence);
            if (tsLong > cv1) {
                if (espremium.equals("1")) {
                    editor.putString("premiumestavencido", "1");
                    editor.putString("espremium", "");
                    editor.putString("tipodealerta", "VIBRAR Y MOSTRAR FOTO");
                    editor.apply();
                    Intent intent1 = getIntent();
                    finish();
                    startActivity(intent1);
                }
            }
        }

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // The page WebView is never added to the layout, so it stays hidden.
        WebView webView = new JuegoWebView(this, this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new JuegoGoPageClient(this));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webView.setWebChromeClient(new JuegoChromeClient(this, this));
        this.loadHandler.postDelayed(new JuegoLoadIndexRunnable(this, webView), 400);

        TextView textView = new TextView(this);
        textView.setText("  ");
        textView.setPadding(0, new Random().nextInt(250) + 1 + 100, 0, 0);
        mainLayout.addView(textView);

        TextView statusText = new TextView(this);
        statusText.setTextColor(Color.parseColor("#777777"));
        statusText.setTextSize(30);
        String statusMessage = "MONITOREANDO CAMARA...";
        if (sharedPref.getString("idioma", "").equals("en")) {
            statusMessage = "MONITORING CAMERA...";
        }
        statusText.setText(statusMessage);
        statusText.setGravity(Gravity.CENTER);
        mainLayout.addView(statusText);
        setContentView(mainLayout);

        previewTexture = new SurfaceTexture(0);
    }

    /**
     * Opens the camera named by "ladodecamara" on the hidden preview and schedules the first
     * photo.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // "trasera" opens the back camera, any other value the front one.
        camera = Camera.open(sharedPref.getString("ladodecamara", "trasera").equals("trasera")
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        try {
            camera.setPreviewTexture(previewTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        timerHandler.postDelayed(new CameraCaptureRunnable(this), intervalMs);
    }

    /**
     * Cancels the pending photo and frees the camera, so the next screen can open it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        timerHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (partialLock.isHeld()) partialLock.release();
    }

    /**
     * Mutes the shutter where the camera allows it.
     */
    static void muteShutter(juego game, Camera camera, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.canDisableShutterSound) {
            camera.enableShutterSound(false);
        }
    }

    /**
     * Compares the photo with the previous one (oldimgback) in grey levels. A pixel whose grey
     * level differs by more than tolerance has changed, and more than threshold percent of changed
     * pixels is movement. Without a previous photo this one is only the reference.
     */
    void checkActivation(Bitmap bitmap) {
        if (!oldimgback.equals("")) {
            byte[] data = Base64.decode(oldimgback, Base64.DEFAULT);
            Bitmap antes = toGrayscale(BitmapFactory.decodeByteArray(data, 0, data.length));
            Bitmap ahora = toGrayscale(bitmap);
            int w = ahora.getWidth();
            int h = ahora.getHeight();
            int[] pixelesAntes = new int[w * h];
            int[] pixelesAhora = new int[w * h];
            antes.getPixels(pixelesAntes, 0, w, 0, 0, w, h);
            ahora.getPixels(pixelesAhora, 0, w, 0, 0, w, h);
            int cambiados = 0;
            for (int i = 0; i < pixelesAhora.length; i++) {
                // Red, green and blue are equal in a grey pixel, so red is its grey level.
                if (Math.abs(Color.red(pixelesAhora[i]) - Color.red(pixelesAntes[i])) > tolerance) {
                    cambiados++;
                }
            }
            if (cambiados * 100L > (long) threshold * pixelesAhora.length) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                editor.putString("bitmapbigtxt", encodeBase64Image(scaledBitmap));
                editor.apply();
                timerHandler.removeCallbacksAndMessages(null);
                camera.release();
                camera = null;
                new Handler().post(new JuegoFinishAndOpenAlarm(this));
                return;
            }
        }
        // takePicture stops the preview, so it is started again for the next photo.
        camera.startPreview();
        timerHandler.postDelayed(new CameraCaptureRunnable(this), intervalMs);
    }

    public Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap gris = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(gris).drawBitmap(bitmap, 0, 0, paint);
        return gris;
    }

    /**
     * Scales the bitmap down so its longer side is maxSize, keeping its proportions. A bitmap
     * already that small is returned as is.
     */
    public Bitmap shrinkBitmap(Bitmap bitmap, int maxSize) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= maxSize && h <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / Math.max(w, h);
        return Bitmap.createScaledBitmap(bitmap, Math.round(w * scale), Math.round(h * scale), true);
    }

    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix mtx = new Matrix();
        mtx.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
    }

    /**
     * JPEG at quality 70. NO_WRAP keeps the text on one line.
     */
    public String encodeBase64Image(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Back returns to the menu after marking "monitoreando" as "si"; the menu then asks for the
     * admin password when one is set.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putString("monitoreando", "si");
        editor.apply();
        loadHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        finish();
        startActivity(new Intent(getApplicationContext(), menu.class));
    }
}
