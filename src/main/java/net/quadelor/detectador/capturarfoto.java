package net.quadelor.detectador;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Opened by the sensor screens when they trigger: takes one photo with the camera named by
 * "ladodecamara", stores it under "bitmapbigtxt" and opens alarmaygojuego, which raises the alert.
 * With "camarastatus" "off" no photo is taken and an empty value is stored.
 */
public class capturarfoto extends Activity implements Camera.PictureCallback {

    Camera camera;
    /** Kept here so the hidden preview's texture lives until the photo is taken. */
    SurfaceTexture previewTexture;
    final Handler fotoHandler = new Handler();
    String TOMANDOLAFOTOTEXT = "Tomando la Foto";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (prefs.getString("idioma", "").equals("en")) {
            TOMANDOLAFOTOTEXT = "Taking Picture";
        }

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LinearLayout main_ll = new LinearLayout(this);
        main_ll.setOrientation(LinearLayout.VERTICAL);
        // The page WebView is never added to the layout, so it stays hidden.
        WebView mWebview = new WebView(this);
        mWebview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebview.setWebChromeClient(new CaptureChromeClient(this, this));

        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#777777"));
        textView.setTextSize(30);
        textView.setText(TOMANDOLAFOTOTEXT);
        textView.setGravity(Gravity.CENTER);
        main_ll.addView(textView);
        setContentView(main_ll);

        if (prefs.getString("camarastatus", "").equals("off")) {
            guardarFoto("");
            return;
        }
        // "trasera" opens the back camera, any other value the front one.
        camera = Camera.open(prefs.getString("ladodecamara", "trasera").equals("trasera")
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        previewTexture = new SurfaceTexture(0);
        try {
            camera.setPreviewTexture(previewTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        // The photo is taken a second after the preview starts, so the camera can adjust to the
        // light first.
        fotoHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                camera.takePicture(null, null, capturarfoto.this);
            }
        }, 1000);
    }

    /**
     * Stores the photo, decoded at a third of its size and encoded again as JPEG at quality 70,
     * as Base64 text on one line.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 3;
        Bitmap foto = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        foto.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        guardarFoto(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Saves the photo text under "bitmapbigtxt" (empty means no photo), frees the camera and
     * hands over to alarmaygojuego.
     */
    void guardarFoto(String foto) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putString("bitmapbigtxt", foto);
        editor.apply();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        finish();
        startActivity(new Intent(getApplicationContext(), alarmaygojuego.class));
    }

    /**
     * Frees the camera if the screen is left before the photo.
     */
    @Override
    protected void onStop() {
        super.onStop();
        fotoHandler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
