/*
 * Watches the accelerometer for a chosen phone orientation and, once it is reached, closes itself
 * and opens capturarfoto. onCreate arms two preference flags, holds a partial wake lock for up to
 * ten minutes, reads timing and premium settings and shows a black screen with a status line.
 * onResume and onPause register and unregister the listener, and onSensorChanged tests readings
 * against the mode stored in "tipodemonitoreo". The "checksensor" flag limits evaluation to about
 * one reading every three seconds, and "xyzagain" lets a trigger start capturarfoto only once per
 * run.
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

import java.util.List;
import java.util.Random;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class juegoparado extends Activity implements SensorEventListener {
    int qc = 0;
    int qd = 0;
    String xyzagain = "";
    int intervalMs = 1000;
    int tolerance = 30;
    int threshold = 20;
    final Handler monitorHandler = new Handler();
    final Handler blinkHandler = new Handler();
    final Handler timerHandler = new Handler();
    String espremium = "";
    String cuandovencepremium = "";
    String premiumestavencido = "";
    private PowerManager.WakeLock mWakefulLock;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Back leaves monitoring. It stores "monitoreando", drops callbacks queued on blinkHandler and
     * timerHandler, and reopens MainActivity.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("monitoreando","si");
        editor.apply();
        blinkHandler.removeCallbacksAndMessages(null);timerHandler.removeCallbacksAndMessages(null);blinkHandler.removeCallbacksAndMessages(null);
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        // Arms both flags for this run, since an earlier run may have left them "no": "xyzagain"
        // allows one capturarfoto launch and "checksensor" lets the first reading be evaluated.
        editor.putString("xyzagain","si");
        editor.apply();
        editor.putString("checksensor","si");
        editor.apply();
        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the screen is off.
        mWakeLock =manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"MyWakeLock");
        // The timeout makes the lock expire on its own after 600000 ms, unless onDestroy
        // releases it first.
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
        // The window flag keeps the display on only while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        espremium = preferences.getString("espremium","");
        cuandovencepremium = preferences.getString("cuandovencepremium","");
        premiumestavencido = preferences.getString("premiumestavencido","");
        String fre = preferences.getString("frecuencia", "");
        String tol= preferences.getString("tolerancia", "");
        String thre= preferences.getString("umbral","");
        // frecuencia is in seconds, so "5" gives intervalMs 5000; an empty value keeps 1000, and
        // text that is not an integer makes parseInt throw.
        if(! fre.equals("")){
            intervalMs = Integer.parseInt(fre)*1000;
        }
        // Empty tolerancia or umbral keep the defaults 30 and 20.
        if(! tol.equals("")){
            tolerance = Integer.parseInt(tol);
        }
        if(! thre.equals("")){
            threshold = Integer.parseInt(thre);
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

        TextView spacer = new TextView(this);
        spacer.setText("  ");
        // Top padding is nextInt(250) + 1 + 100 pixels, from 101 when nextInt returns 0 to 350
        // when it returns 249, so the text sits at a varying height.
        spacer.setPadding(0,(new Random().nextInt(250) + 1)+100,0,0);

        mainLayout.addView(spacer);
        TextView txt = new TextView(this);
        txt.setTextColor(Color.parseColor ("#777777"));
        String idioma = preferences.getString("idioma", "");
        txt.setTextSize(30);
        // Any other idioma, including the empty default, shows the Spanish text.
        if(idioma.equals("en")) {
            txt.setText("MONITORING POSITION...");
        }else {
            txt.setText("MONITOREANDO POSICION...");
        }
        txt.setGravity(Gravity.CENTER);
        mainLayout.addView(txt);
        // Set the layout manager as the main content view
        setContentView(mainLayout);
    }




    protected void onPause() {
        super.onPause();
        // Without this the listener would keep receiving readings, and could launch capturarfoto,
        // while the activity is paused; onResume registers it again.
        unregisterListener();
    }

    private void unregisterListener() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
    }

    protected void onResume() {
        super.onResume();
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Only the first accelerometer in the list is used; with none, nothing is registered and
        // no trigger can occur.
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (list.size() > 0) {
            sensorManager.registerListener(this, list.get(0), SensorManager.SENSOR_DELAY_UI);
        }
    }


    /**
     * Evaluates a reading only while "checksensor" is "si", then turns checking off for three
     * seconds; a matching reading may close this activity and open capturarfoto.
     */
    public void onSensorChanged(SensorEvent event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        String checksensor = preferences.getString("checksensor","no");
        // Read again on every event, so the "no" written on a trigger stops any later reading from
        // launching a second capture.
        xyzagain = preferences.getString("xyzagain", "si");
        if(checksensor.equals("si")) {
            synchronized (this) {
                Boolean triggered = false;
                final float x = event.values[0];
                final float z = event.values[2];
                final float y = event.values[1];
                // If the mode matches none of the four strings below, triggered stays false and
                // nothing triggers.
                String tipodemonitoreo = preferences.getString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");
                // In the device frame gravity runs along +y when the phone stands upright in
                // portrait, so y above 8 of about 9.81 m/s² means the long axis is within roughly
                // 35 degrees of vertical.
                if (tipodemonitoreo.equals("ALERTA AL PARAR EL TELEFONO")) {
                    if(y>8){
                        triggered =  true;
                    }else{
                        triggered =  false;
                    }
                }
                // The inverse: any y of 8 or below triggers, such as a phone lying flat with y
                // near 0.
                if (tipodemonitoreo.equals("ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO")) {
                    if(y>8){
                        triggered =  false;
                    }else{
                        triggered =  true;
                    }
                }

                // Screen facing the floor puts gravity along -z, about -9.81, so z below -8
                // triggers; face up reads z near +9.81.
                if (tipodemonitoreo.equals("ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO")) {
                    if(z<-8){
                        triggered =  true;
                    }else{
                        triggered =  false;
                    }
                }
                // The inverse: any z of -8 or above triggers, including lying face up.
                if (tipodemonitoreo.equals("ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO")) {
                    if(z<-8){
                        triggered =  false;
                    }else{
                        triggered =  true;
                    }
                }
                // xyzagain turns "no" before leaving, so a second qualifying reading cannot open
                // capturarfoto again until onCreate resets it.
                if(triggered){
                    if(xyzagain.equals("si")) {
                        editor.putString("xyzagain","no");
                        editor.apply();
                        finish();
                        Intent intent = new Intent(getApplicationContext(), capturarfoto.class);
                        startActivity(intent);
                    }
                }
                // Every evaluated reading, triggered or not, disables checking; apply updates the
                // in-memory preferences at once, so the very next event already sees "no".
                editor.putString("checksensor","no");
                editor.apply();
                // After 3000 ms checking is turned back on. This Handler is created here rather
                // than taken from the fields, so onBackPressed does not remove it and it still
                // runs after finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enable sensor checking after the pause
                        editor.putString("checksensor","si");
                        editor.apply();
                    }
                }, 3000);
            }
        }
    }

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
        // isHeld guards the release because the ten-minute timeout may already have freed the
        // lock, and releasing a lock that is no longer held throws.
        if (mWakeLock.isHeld()) mWakeLock.release();
    }
}
