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

/**
 * Watches the accelerometer for one orientation condition. When the condition chosen in
 * "tipodemonitoreo" holds, it hands off to capturarfoto. Sensor events are gated by the
 * "checksensor" preference.
 */
public class juegoparado extends Activity implements SensorEventListener {
    int qc = 0;
    int qd = 0;
    String activadoponkeysound = "";
    /**
     * Time in milliseconds from the "frecuencia" preference, which holds seconds: "5" gives 5000.
     * The default is 1000 ms.
     */
    int qm = 1000;
    int qp = 30;
    int qn = 20;
    final Handler ha = new Handler();
    final Handler hb = new Handler();
    final Handler hc = new Handler();
    String espremium = "";
    String cuandovencepremium = "";
    String premiumestavencido = "";
    private PowerManager.WakeLock mWakefulLock;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Back leaves monitoring. It stores "monitoreando", drops callbacks queued on hb and hc, and
     * reopens MainActivity.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editushis = preferences.edit();
        editushis.putString("monitoreando","si");
        editushis.apply();
        hb.removeCallbacksAndMessages(null);hc.removeCallbacksAndMessages(null);hb.removeCallbacksAndMessages(null);
        finish();
        Intent toy = new Intent(this, MainActivity.class);
        startActivity(toy);
    }
    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editushis = preferences.edit();
        // Arms a single trigger. onSensorChanged sets "xyzagain" to "no" before opening
        // capturarfoto, so later events cannot open it again.
        editushis.putString("xyzagain","si");
        editushis.apply();
        // Lets the first sensor event be evaluated.
        editushis.putString("checksensor","si");
        editushis.apply();
        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock =manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"MyWakeLock");
        // The timeout makes the lock expire on its own after 600000 ms, unless onDestroy
        // releases it first.
        mWakeLock.acquire(10*60*1000L /*10 minutes*/);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.parseColor("#000000"));
        LinearLayout.LayoutParams ac = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // set the layout parameters on the view used
        layout.setBackgroundColor(Color.parseColor("#000000"));
        layout.setLayoutParams(ac);
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        mWakefulLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        espremium = preferences.getString("espremium","");
        cuandovencepremium = preferences.getString("cuandovencepremium","");
        premiumestavencido = preferences.getString("premiumestavencido","");
        String fre = preferences.getString("frecuencia", "");
        String tol= preferences.getString("tolerancia", "");
        String thre= preferences.getString("umbral","");
        // An empty preference keeps the field default. Integer.parseInt throws
        // NumberFormatException on any non-numeric text, so these preferences must hold plain
        // integers.
        if(! fre.equals("")){
            qm = Integer.parseInt(fre)*1000;
        }
        if(! tol.equals("")){
            qp = Integer.parseInt(tol);
        }
        if(! thre.equals("")){
            qn = Integer.parseInt(thre);
        }
        // Create an empty vertical layout manager
        LinearLayout Relative_Layout_Manager = new LinearLayout(this);
        Relative_Layout_Manager.setOrientation(LinearLayout.VERTICAL);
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

        TextView turl = new TextView(this);
        turl.setText("  ");
        // The top padding is a random 101 to 350 px, so the label sits at a different height each
        // time the screen opens.
        turl.setPadding(0,(new Random().nextInt(250) + 1)+100,0,0);

        Relative_Layout_Manager.addView(turl);
        TextView txt = new TextView(this);
        txt.setTextColor(Color.parseColor ("#777777"));
        String idioma = preferences.getString("idioma", "");
        txt.setTextSize(30);
        if(idioma.equals("en")) {
            txt.setText("MONITORING POSITION...");
        }else {
            txt.setText("MONITOREANDO POSICION...");
        }
        txt.setGravity(Gravity.CENTER);
        Relative_Layout_Manager.addView(txt);
        // Set the layout manager as the main content view
        setContentView(Relative_Layout_Manager);
    }




    /**
     * Stops sensor delivery while paused. onResume registers the listener again.
     */
    protected void onPause() {
        super.onPause();
        unregisterListener();
    }

    private void unregisterListener() {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(this);
    }

    protected void onResume() {
        super.onResume();
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        // A device with no accelerometer gets no listener, so no alert can fire.
        if (list.size() > 0) {
            sensorManager.registerListener(this, list.get(0), SensorManager.SENSOR_DELAY_UI);
        }
    }


    /**
     * Evaluates an event only while "checksensor" is "si". Each evaluated event sets it to "no"
     * and re-enables it 3000 ms later, so events in between are ignored.
     */
    public void onSensorChanged(SensorEvent event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editushis = preferences.edit();
        String cs = preferences.getString("checksensor","no");
        activadoponkeysound = preferences.getString("xyzagain", "si");
        if(cs.equals("si")) {
            synchronized (this) {
                Boolean r = false;
                // Values are in m/s², and gravity is about 9.81. y above 8 means the device stands
                // mostly upright; z below -8 means the screen faces down.
                final float x2 = event.values[0];
                final float z2 = event.values[2];
                final float y2 = event.values[1];
                // If the mode matches none of the four strings below, r stays false and nothing
                // triggers.
                String tipodemoni = preferences.getString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");
                if (tipodemoni.equals("ALERTA AL PARAR EL TELEFONO")) {
                    if(y2>8){
                        r =  true;
                    }else{
                        r =  false;
                    }
                }
                if (tipodemoni.equals("ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO")) {
                    if(y2>8){
                        r =  false;
                    }else{
                        r =  true;
                    }
                }

                if (tipodemoni.equals("ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO")) {
                    if(z2<-8){
                        r =  true;
                    }else{
                        r =  false;
                    }
                }
                if (tipodemoni.equals("ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO")) {
                    if(z2<-8){
                        r =  false;
                    }else{
                        r =  true;
                    }
                }
                // Fires only while the trigger is still armed. It is disarmed before finish() so
                // repeated events open capturarfoto once.
                if(r){
                    if(activadoponkeysound.equals("si")) {
                        editushis.putString("xyzagain","no");
                        editushis.apply();
                        finish();
                        Intent toy = new Intent(getApplicationContext(), capturarfoto.class);
                        startActivity(toy);
                    }
                }
                editushis.putString("checksensor","no");
                editushis.apply();
                // Re-arms evaluation after 3000 ms through the same editor.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enable sensor checking after the pause
                        editushis.putString("checksensor","si");
                        editushis.apply();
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
        if (mWakeLock.isHeld()) mWakeLock.release();
    }
}
