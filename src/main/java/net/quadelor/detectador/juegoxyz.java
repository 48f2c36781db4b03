/*
 * Watches the accelerometer for movement and, once it exceeds the stored tolerance, closes itself
 * and opens capturarfoto. onCreate gets the default accelerometer, seeds the magnitude history
 * with standard gravity, arms the "xyzagain" flag, holds a partial wake lock for up to ten
 * minutes, applies premium expiry and shows a black screen with a status line. onResume and
 * onPause register and unregister the listener, and onSensorChanged adds each change in
 * acceleration magnitude to a decaying total compared with "movetolerance". The "xyzagain"
 * preference lets only the first reading over the limit start capturarfoto.
 */
package net.quadelor.detectador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;
import java.util.regex.Pattern;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class juegoxyz extends Activity implements SensorEventListener {
    int m1c = 0;
    int m2c = 0;
    int m3c = 0;
    String xyzagain = "";
    private PowerManager.WakeLock mWakefulLock;
    private PowerManager.WakeLock mWakeLock;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private float[] lastValues;
    /**
     * Decaying sum of magnitude changes; lastMagnitude and previousMagnitude hold the two latest
     * acceleration magnitudes in m/s².
     */
    private float movementAverage;
    private float lastMagnitude;
    private float previousMagnitude;
    private float NoiseLevelx = 0;
    private float NoiseLevely = 0;
    private float NoiseLevelz = 0;
    int intervalMs = 1000;
    int tolerance = 30;
    int threshold = 20;
    final Handler monitorHandler = new Handler();
    final Handler blinkHandler = new Handler();
    final Handler timerHandler = new Handler();
    String espremium = "";
    String cuandovencepremium = "";
    String premiumestavencido = "";
    int qpr = 0;
    /**
     * Back stores "monitoreando" as "si", clears the field handlers and opens menu, whereas
     * juegoparado returns to MainActivity.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("monitoreando","si");
        editor.apply();
        blinkHandler.removeCallbacksAndMessages(null);timerHandler.removeCallbacksAndMessages(null);blinkHandler.removeCallbacksAndMessages(null);
        finish();
        Intent intent = new Intent(getApplicationContext(), menu.class);
        startActivity(intent);
    }
    String imgcap = "";
    Integer ct = 0;
    String t = "";
    /**
     * Matches text shaped like an email address: 1 to 256 letters, digits or + . _ % -, then an @,
     * then a label of 1 to 65 letters, digits or hyphens starting with a letter or digit, then one
     * or more dot-separated labels of 1 to 26 such characters.
     */
    public static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDefaultSensor returns null on a device without an accelerometer, and onResume passes
        // this value to registerListener as is.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER);
        this.movementAverage = 0.0f;
        // Seeding both magnitudes with standard gravity, about 9.81, makes a phone at rest give a
        // first movement near 0; seeded with 0 the first reading would add about 9.81 to the total
        // and trigger at once.
        this.lastMagnitude = SensorManager.GRAVITY_EARTH;
        this.previousMagnitude = SensorManager.GRAVITY_EARTH;
        SharedPreferences prefa = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefa.edit();
        // Re-arms the one-shot flag that a previous trigger left at "no".
        editor.putString("xyzagain","si");
        editor.apply();
        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock =manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"MyWakeLock");
        // A timed partial wake lock keeps the CPU running with the screen off and lapses after
        // 600000 ms if onDestroy has not released it.
        mWakeLock.acquire(10*60*1000L /*10 minutes*/);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.parseColor("#000000"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // set the layout parameters on the view used
        layout.setBackgroundColor(Color.parseColor("#000000"));
        layout.setLayoutParams(layoutParams);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        mWakefulLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editushis = preferences.edit();
        espremium = preferences.getString("espremium","");
        cuandovencepremium = preferences.getString("cuandovencepremium","");
        premiumestavencido = preferences.getString("premiumestavencido","");
        String fre = preferences.getString("frecuencia", "");
        String tol= preferences.getString("tolerancia", "");
        String thre= preferences.getString("umbral","");
        // frecuencia is in seconds, so "5" gives intervalMs 5000; empty values keep the defaults,
        // and non-integer text makes parseInt throw.
        if(! fre.equals("")){
            intervalMs = Integer.parseInt(fre)*1000;
        }
        if(! tol.equals("")){
            tolerance = Integer.parseInt(tol);
        }
        if(! thre.equals("")){
            threshold = Integer.parseInt(thre);
        }
        Long tsLong = System.currentTimeMillis()/1000;
        String ts = tsLong.toString();
        // The expiry is compared with the current time in whole seconds, so it must be stored in
        // Unix seconds; non-numeric text makes parseLong throw.
        if(! cuandovencepremium.equals("")){
            Long tsLong2 = Long.parseLong(cuandovencepremium);
            // Once expiry has passed, premium is cleared, the free alert type is restored and the
            // activity restarts with the same intent. espremium is now "" so this branch does not
            // repeat on restart.
            if(tsLong > tsLong2){
                if(espremium.equals("1")){
                    editushis.putString("premiumestavencido","1");
                    editushis.putString("espremium","");
                    editushis.putString("tipodealerta","VIBRAR Y MOSTRAR FOTO");
                    editushis.apply();
                    Intent cc = getIntent();
                    finish();
                    startActivity(cc);
                }
            }
        }
        // Create an empty vertical layout manager
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
       final WebView webview = new WebView(this);
        webview.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onCloseWindow(WebView window) {
                finish();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                if(!view.canGoBack()) {
                    finish();

                }
                else {
                    finish();
                }
            }
        });
        String datab64 = preferences.getString("datab64", "");
        final String b64 = datab64.replace(" ", "");
        TextView spacer = new TextView(this);
        spacer.setText("  ");
        // Top padding falls between 101 and 350 pixels, chosen anew on each create.
        spacer.setPadding(0,(new Random().nextInt(250) + 1)+100,0,0);
        mainLayout.addView(spacer);
        TextView txt = new TextView(this);
        txt.setTextColor(Color.parseColor ("#777777"));
        String idioma = preferences.getString("idioma", "");
        txt.setTextSize(30);
        // Any other idioma, including the empty default, shows the Spanish text.
        if(idioma.equals("en")) {
            txt.setText("MONITORING MOVEMENTS...");
        }else {
            txt.setText("MONITOREANDO MOVIMIENTOS...");
        }
        txt.setGravity(Gravity.CENTER);
        mainLayout.addView(txt);
        // Set the layout manager as the main content view
        setContentView(mainLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops readings, and any capturarfoto launch from them, while the activity is paused;
        // onResume registers again.
        sensorManager.unregisterListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void onSensorChanged(SensorEvent event) {
        Sensor mSensor = event.sensor;
        if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied because the framework may reuse the SensorEvent and its values array for
            // later events.
            lastValues = event.values.clone();
            float x = lastValues[0];
            float y = lastValues[1];
            float z = lastValues[2];
            this.previousMagnitude = this.lastMagnitude;
            // Magnitude of the acceleration vector including gravity, so a still phone reads about
            // 9.81 in any orientation and turning it alone changes the value little.
            this.lastMagnitude = (float) Math.sqrt((x * x) + (y * y) + (z * z));
            float movement = this.lastMagnitude - this.previousMagnitude;
            this.movementAverage *= 0.9f; // slowly diminish previous movement
            // Each reading computes average = 0.9 × average + change. From rest, a jump from 9.81
            // to 12.5 adds 2.69 and passes the default tolerance 2; falling back to 9.81 next
            // gives 2.69 × 0.9 − 2.69 ≈ −0.27, so a rise followed by an equal drop cancels out.
            this.movementAverage += movement;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            // Read on every event with default "2"; the menu stores 1 to 10, and non-integer text
            // here would make parseInt throw.
            int movetolerance = Integer.parseInt(preferences.getString("movetolerance", "2"));
            xyzagain = preferences.getString("xyzagain","si");
            // A float average is compared with an int: with tolerance 2, an average of 2.0 does
            // not trigger but 2.01 does.
            if(this.movementAverage>movetolerance) {
                // Only the first reading over the limit acts: xyzagain turns "no" before finish,
                // so later readings that arrive before the listener is removed do nothing.
                if(xyzagain.equals("si")) {
                    editor.putString("xyzagain","no");
                    editor.apply();
                    finish();
                    Intent intent = new Intent(getApplicationContext(), capturarfoto.class);
                    startActivity(intent);
                }
                // Motion!
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isHeld avoids releasing a lock the ten-minute timeout has already freed, which would
        // throw.
        if (mWakeLock.isHeld()) mWakeLock.release();
    }
}
