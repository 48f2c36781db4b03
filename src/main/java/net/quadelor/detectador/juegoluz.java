/*
 * Watches the ambient light sensor and starts the capturarfoto activity when a reading falls on
 * the alert side of 5 lux, in the direction chosen by the "tipodemonitoreo" preference. onCreate
 * sets "luzstatus" to "0" and "xyzagain" to "si", reads settings and premium state, builds the
 * message layout and, at its end, looks up the light sensor. onResume then registers this activity
 * as listener and onPause unregisters it. onSensorChanged uses the two preference strings as
 * shared state: "xyzagain" lets one reading through per 200 ms window, and "luzstatus" blocks
 * further launches once set to "1".
 */
package net.quadelor.detectador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;
import java.util.regex.Pattern;


public class juegoluz extends Activity  implements SensorEventListener {


    String status = "";
    int lastCount = 0;
    int pressCount = 0;
    int flagCount = 0;

    private SensorManager sensorManagerInit;
    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor lightSensor;
    private float lastValue;
    private float baseline;
    private float reference;
    private Camera camera;

    private PowerManager.WakeLock wakeLock;
    private PowerManager.WakeLock partialLock;
    private float thresholdLow = 0.0f;
    private float thresholdHigh = 0.0f;
    private float lastReading = 0f;
    int refreshIntervalMs = 1000;
    int toleranceSeconds = 30;
    int thresholdPercent = 20;
    final Handler monitorHandler = new Handler();
    final Handler blinkHandler = new Handler();
    final Handler timerHandler = new Handler();
    String premiumFlag = "";
    String premiumExpiresAt = "";
    String premiumExpired = "";
    // Patrón de dirección de correo electrónico
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    int lastCountInt = 0;
    Integer label = 0;
    String caption ="";
    String pendingCount ="";


    @Override
    protected void onPause() {
        // Deja de escuchar el sensor de luz mientras la actividad no está visible
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light sensor is looked up at the end of onCreate, which always runs before onResume,
        // so it is set by the time it is registered here. On a device without a light sensor it is
        // null and registerListener returns false.
        sensorManager.registerListener(this, lightSensor,SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onBackPressed() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("monitoreando", "si").apply();

        blinkHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);

        blinkHandler.removeCallbacksAndMessages(null);

        finish();
        Intent i = new Intent(getApplicationContext(), menu.class);
        startActivity(i);
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);


        sensorManagerInit = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        accelerometerSensor = sensorManagerInit.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        lastValue = 0f;
        baseline = SensorManager.GRAVITY_EARTH;
        reference = SensorManager.GRAVITY_EARTH;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();

        // Resetting "luzstatus" to "0" lets this session launch once; in this class only onCreate
        // sets it back.
        editor.putString("luzstatus","0").apply();

        // "xyzagain" must be "si" for onSensorChanged to process the first reading.
        editor.putString("xyzagain","si").apply();




        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        partialLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        // The timeout releases this lock after 600000 ms unless onDestroy releases it first.
        partialLock.acquire(60000 * 10L /*10 minutes*/);

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        final LinearLayout _base;
        final LinearLayout.LayoutParams _base_param;
        _base = new LinearLayout(this);
        _base.setBackgroundColor(Color.parseColor("#000000"));
        _base_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        _base.setBackgroundColor(Color.parseColor("#000000"));
        _base.setLayoutParams(_base_param);


        // Mantiene la pantalla encendida mientras se monitorea
         this.wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK,
                "DoNjfdhotDimScreen");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        premiumFlag = prefs.getString("espremium","");


        premiumExpiresAt = prefs.getString("cuandovencepremium","");
        premiumExpired = prefs.getString("premiumestavencido","");


        // "frecuencia" is whole seconds in text, so "2" gives 2000 ms; a non-numeric value makes
        // parseInt throw, and the same goes for "tolerancia" and "umbral".
        String refreshRate = prefs.getString("frecuencia", "");

        String toleranceStr = prefs.getString("tolerancia", "");

        String thresholdStr = prefs.getString("umbral", "");


        if(!refreshRate.equals("")){
            refreshIntervalMs = 1000*Integer.parseInt(refreshRate);
        }

        if(!toleranceStr.equals("")){
            toleranceSeconds = Integer.parseInt(toleranceStr);
        }

        if(!thresholdStr.equals("")){
            thresholdPercent = Integer.parseInt(thresholdStr);
        }

        // Epoch seconds; "cuandovencepremium" must be stored in the same unit for the expiry
        // check.
        Long tsLong = System.currentTimeMillis()/1000;


        String ts = tsLong.toString();

        // Runs only for a stored expiry that has passed while "espremium" is "1". That flag is
        // cleared before the restart, so the restarted activity does not repeat it.
        if(!premiumExpiresAt.equals("")){
            Long premiumExpiresAtLong = Long.parseLong(this.premiumExpiresAt);
            if(tsLong > premiumExpiresAtLong){

                if (premiumFlag.equals("1")){
                    // El premium venció: se desactiva y se reinicia la actividad
                    editor.putString("premiumestavencido","1");
                    editor.putString("espremium","");
                    editor.putString("tipodealerta", "VIBRAR Y MOSTRAR FOTO");
                    editor.apply();

                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);

                }

            }
        }


        LinearLayout main_ll = new LinearLayout(this);
        main_ll.setOrientation(LinearLayout.VERTICAL);

        WebView mWebview = new WebView(this);

        mWebview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDisplayZoomControls(true);


        mWebview.setWebChromeClient(
                new LightGameChromeClient(
                        this,
                        this
                )
        );


        String notificationText = prefs.getString("datab64","");
        notificationText = notificationText.replace(" ", "");


        TextView spacer = new TextView(this);
        spacer.setText("  ");

        // n is 1..250, giving a top padding of 101..350 px.
        int n = 1 + new Random().nextInt(250);

        spacer.setPadding(0,100+n,0,0);




        String idioma = prefs.getString("idioma","");
        String mensaje ="MONITOREANDO LUZ...";

        // Only "en" selects English; an empty or other value keeps Spanish.
        if(idioma.equals("en")){
            mensaje ="MONITORING LIGHT...";
        }

        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#777777"));
        textView.setTextSize(30);
        textView.setText(mensaje);
        textView.setGravity(Gravity.CENTER);

        main_ll.addView(spacer);

        main_ll.addView(textView);

        setContentView(main_ll);

        // Assigned at the end of onCreate, before onResume and onPause use it.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

    }



    @Override
    public void onSensorChanged(SensorEvent event) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();

        // A missing "xyzagain" reads as "no" and blocks every reading, while a missing "luzstatus"
        // reads as "0" and allows a launch.
        String xyzagain = prefs.getString("xyzagain","no");
        String luzstatus = prefs.getString("luzstatus","0");

        if(xyzagain.equals("si")){

            // For TYPE_LIGHT, values[0] is the illuminance in lux.
            float lux = event.values[0];


            Boolean valMax = false;
            // An unset mode falls to the else branch. In dark mode, 3 lux triggers and 120 lux
            // does not; in any other mode, 120 lux triggers and 3 does not.
            String tipodemonitoreo = prefs.getString("tipodemonitoreo","DETECCION DE MOVIMIENTO POR CAMARA");
            if(tipodemonitoreo.equals("ALERTA AL DETECTAR OSCURIDAD")){
                //alertar cuando haya poca luz
                if(lux < 5){
                    valMax = true;
                }
            }
            else{
                if(lux >= 5){
                    valMax = true;
                }
            }

            // Writing "1" before finishing means readings that arrive before the activity is gone
            // cannot launch capturarfoto a second time.
            if(valMax && luzstatus.equals("0")){

                editor.putString("luzstatus","1").apply();

                finish();
                Intent i = new Intent(getApplicationContext(), capturarfoto.class);
                startActivity(i);
            }

            // Se pausa la lectura y se reactiva tras 200 ms
            editor.putString("xyzagain","no").apply();

            // Runs on the thread delivering sensor events, which is the main thread for this
            // registerListener call. It still sets "xyzagain" back to "si" even if the activity
            // finished within the 200 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    editor.putString("xyzagain","si").apply();
                }
            }, 200);

        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.camera != null) {
            this.camera.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A timed lock may already be released, and releasing a lock that is not held throws,
        // hence isHeld.
        if (partialLock.isHeld()) partialLock.release();
    }

}
