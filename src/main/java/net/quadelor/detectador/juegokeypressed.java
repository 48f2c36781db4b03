/*
 * Shows a black "monitoring buttons" screen and starts the capturarfoto activity when any key
 * other than Back is released, while Back writes "monitoreando" and returns to menu.
 * dispatchKeyEvent intercepts every key event and never calls super, so the events it consumes do
 * not reach the activity's default key handling. onCreate reads the same interval, tolerance,
 * threshold and premium settings from default shared preferences, takes a timed partial wake lock
 * and builds the message layout. onDestroy only releases that lock.
 */
package net.quadelor.detectador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;
import java.util.regex.Pattern;


public class juegokeypressed extends Activity {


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
    int keyCount = 0;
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

    int lastCount = 0;
    int lastKeyCode =0;
    int pressCount = 0;
    String monitorMode = "";

    String statusText ="";
    Integer pendingCount = 0;
    String label = "";

        /**
         * Returns true for every event without calling super, so keys such as volume do not do
         * their usual work while this screen is in front.
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Key-down events are swallowed without action; only the release acts, so one press
            // and release triggers one launch.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

            }
            else if (event.getAction() == KeyEvent.ACTION_UP) {
                // Logs each released key code under the tag "KEYUP".
                Log.d("KEYUP",""+event.getKeyCode());


                // Cualquier tecla distinta de "atrás" dispara la fotografía
                if(event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    finish();
                    Intent intent = new Intent(getApplicationContext(), capturarfoto.class);
                    startActivity(intent);
                }
                else{
                    // Same steps as onBackPressed: store "monitoreando" = "si", clear the blink
                    // and timer handlers, finish and open menu.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("monitoreando", "si").apply();

                    blinkHandler.removeCallbacksAndMessages(null);
                    timerHandler.removeCallbacksAndMessages(null);

                    blinkHandler.removeCallbacksAndMessages(null);

                    finish();
                    Intent intent = new Intent(getApplicationContext(), menu.class);
                    startActivity(intent);

                }

            }
            // Also returned for ACTION_DOWN and any other action, so no key event is passed on.
            return true;
        }

    @Override
    public void onBackPressed() {

        // Kept in step with the Back branch of dispatchKeyEvent, since both leave the monitor the
        // same way.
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

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Marks "xyzagain" as "si" when this monitor starts.
        editor.putString("xyzagain", "si").apply();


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
        // The screen stays on through this window flag while the window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        premiumFlag = prefs.getString("espremium","");


        premiumExpiresAt = prefs.getString("cuandovencepremium","");
        premiumExpired = prefs.getString("premiumestavencido","");


        String refreshRate = prefs.getString("frecuencia", "");

        String toleranceStr = prefs.getString("tolerancia", "");

        String thresholdStr = prefs.getString("umbral", "");


        // "frecuencia" holds seconds in text, so "3" becomes 3000 ms; a non-numeric stored value
        // makes parseInt throw during onCreate, and the same holds for "tolerancia" and "umbral".
        if(!refreshRate.equals("")){
            refreshIntervalMs = 1000*Integer.parseInt(refreshRate);
        }

        if(!toleranceStr.equals("")){
            toleranceSeconds = Integer.parseInt(toleranceStr);
        }

        if(!thresholdStr.equals("")){
            thresholdPercent = Integer.parseInt(thresholdStr);
        }

        // Epoch seconds, compared below with "cuandovencepremium", which must use the same unit.
        Long tsLong = System.currentTimeMillis()/1000;


        String ts = tsLong.toString();

        // Requires a stored expiry, a current time past it and "espremium" = "1". Clearing
        // "espremium" means the restarted activity skips this branch, so the restart happens once.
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
                new KeyMonitorChromeClient(
                        this,
                        this
                )
        );


        String notificationText = prefs.getString("datab64","");
        notificationText = notificationText.replace(" ", "");


        TextView spacer = new TextView(this);
        spacer.setText("  ");

        // n ranges 1..250, so the spacer's top padding is 101..350 px.
        int n = 1 + new Random().nextInt(250);

        spacer.setPadding(0,100+n,0,0);




        String idioma = prefs.getString("idioma","");
        String mensaje ="MONITOREANDO BOTONES...";

        // Any language value other than "en" keeps the Spanish message.
        if(idioma.equals("en")){
            mensaje ="MONITORING BUTTONS...";
        }

        TextView textView = new TextView(this);
        textView.setTextColor(Color.parseColor("#777777"));
        textView.setTextSize(30);
        textView.setText(mensaje);
        textView.setGravity(Gravity.CENTER);

        main_ll.addView(spacer);

        main_ll.addView(textView);

        setContentView(main_ll);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // This class registers no receivers or listeners, so releasing the wake lock is the only
        // cleanup; isHeld guards against the timeout having already released it.
        if (partialLock.isHeld()) partialLock.release();
    }

}
