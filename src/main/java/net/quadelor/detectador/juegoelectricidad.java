/*
 * Watches battery broadcasts while a black screen shows a "monitoring charger" message, and starts
 * the capturarfoto activity when the battery level stalls or drops in the patterns the inner
 * receiver checks. onCreate registers two receivers on the same ACTION_BATTERY_CHANGED filter: the
 * inner batteryReceiver, which tracks plug state and level with counters, and a
 * BatteryStatusReceiver. It also loads interval, tolerance and threshold settings and premium
 * state from default shared preferences, takes a timed partial wake lock and builds the layout.
 * The counters persist across broadcasts and are reset only inside the receiver; onDestroy
 * unregisters both receivers and releases the lock.
 */
package net.quadelor.detectador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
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


public class juegoelectricidad extends Activity {


    String infoTitle = "Battery Info";

    /**
     * Holds only "" or "Discharging"; the receiver uses it as a two-state flag that a replug
     * clears.
     */
    String lastStatus = "";

    /**
     * Starts at 0, so the first broadcast with a real level, say 80, takes the level-changed
     * branch and just records 80.
     */
    int lastLevel = 0;
    /**
     * Number of consecutive broadcasts whose level matched lastLevel; zeroed whenever the level
     * changes or the state turns to Discharging.
     */
    int chargeCount = 0;
    int checkCount;
    /**
     * Counts level changes seen while Discharging that followed more than two unchanged
     * broadcasts; three of them arm the third launch condition.
     */
    int alertCount = 0;
    IntentFilter batteryFilter;
    private PowerManager.WakeLock wakeLock;
    private PowerManager.WakeLock partialLock;
    private float thresholdLow = 0.0f;
    private float thresholdHigh = 0.0f;
    private float lastReading = 0f;
    /**
     * Defaults apply when the matching preference is empty; onCreate turns the stored "frecuencia"
     * seconds into milliseconds.
     */
    int refreshIntervalMs = 1000;
    int toleranceSeconds = 30;
    int thresholdPercent = 20;
    /**
     * Each Handler binds to the looper of the thread that constructs the activity; back navigation
     * clears pending work on blinkHandler and timerHandler.
     */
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

    int lastCount = 0;
    String monitorMode = "";

    Integer pendingCount = 0;
    String label = "";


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
    public void onBackPressed() {

        // Writes "monitoreando" = "si" before leaving, then finishes and opens menu.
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


        // ACTION_BATTERY_CHANGED is sticky, so each receiver registered with this filter gets the
        // current battery state right away, not only on the next change.
        batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, batteryFilter);
        // BatteryStatusReceiver opens capturarfoto as soon as the status turns to discharging.
        registerReceiver(statusReceiver, batteryFilter);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Sets "xyzagain" to "si" as soon as this monitor starts.
        editor.putString("xyzagain", "si").apply();


        PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
        partialLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        // The timeout releases this lock after 600000 ms (60000 × 10) unless onDestroy releases
        // it first.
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
        // The screen stays on through this window flag for as long as the activity's window is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        premiumFlag = prefs.getString("espremium","");


        premiumExpiresAt = prefs.getString("cuandovencepremium","");
        premiumExpired = prefs.getString("premiumestavencido","");


        String refreshRate = prefs.getString("frecuencia", "");

        String toleranceStr = prefs.getString("tolerancia", "");

        String thresholdStr = prefs.getString("umbral", "");


        // "frecuencia" is stored as whole seconds in text, so "5" gives 5000 ms; any non-numeric
        // value makes parseInt throw and onCreate fail, which also holds for the two settings
        // below.
        if(!refreshRate.equals("")){
            refreshIntervalMs = 1000*Integer.parseInt(refreshRate);
        }

        if(!toleranceStr.equals("")){
            toleranceSeconds = Integer.parseInt(toleranceStr);
        }

        if(!thresholdStr.equals("")){
            thresholdPercent = Integer.parseInt(thresholdStr);
        }

        // Seconds since the epoch, so "cuandovencepremium" must also hold epoch seconds for the
        // comparison to mean anything.
        Long tsLong = System.currentTimeMillis()/1000;


        String ts = tsLong.toString();

        // Acts only when an expiry is stored, the current time is past it and "espremium" is "1".
        // Because that flag is then cleared, the restarted activity reads "" and does not take
        // this branch again. finish only schedules the close, so onCreate still runs on and builds
        // the layout.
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
                new JsAlertChromeClient(
                        this,
                        this
                )
        );


        String notificationText = prefs.getString("datab64","");
        notificationText = notificationText.replace(" ", "");


        TextView spacer = new TextView(this);
        spacer.setText("  ");

        // nextInt(250) gives 0..249, so n is 1..250 and the top padding is 101..350 px, moving the
        // message down by a different amount on each launch.
        int n = 1 + new Random().nextInt(250);

        spacer.setPadding(0,100+n,0,0);




        String idioma = prefs.getString("idioma","");
        String mensaje ="MONITOREANDO CARGADOR...";

        // Only "en" switches to English; any other value, including an empty one, keeps the
        // Spanish text.
        if(idioma.equals("en")){
            mensaje ="MONITORING CHARGER...";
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



    private BroadcastReceiver statusReceiver = new BatteryStatusReceiver(this);

    /**
     * Runs on every battery change. It first resets the counters on a replug, then compares the
     * new level with lastLevel to decide between counting a repeat and recording a change.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_PLUGGED is 0 on battery and -1 when the extra is missing; both leave
            // isCharging false.
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
            boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;

             boolean wirelessCharge =false;
             // BATTERY_PLUGGED_WIRELESS exists from API 17, so on older versions a wireless
             // charger counts as not charging.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                 wirelessCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
             }

            boolean isCharging = (acCharge || usbCharge || wirelessCharge);

            // A "Discharging" state set by an earlier broadcast is cleared here once the charger
            // is plugged in again, together with checkCount and alertCount, before this broadcast
            // is evaluated.
            if(isCharging && lastStatus.equals("Discharging")){
                lastStatus = "";
                checkCount = 0;
                alertCount = 0;

            }

            // All three launch conditions are checked before chargeCount is incremented. For
            // example, with the level held at 80 and lastStatus "", the tenth repeat sees
            // chargeCount 9 > 8 and opens capturarfoto. While Discharging, the fifth repeat
            // (chargeCount 4 > 3) is enough.
            if(lastLevel == intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)){
                // El nivel no ha cambiado: tomar fotografía según los contadores
                if(lastStatus.equals("Discharging") && chargeCount>3){
                    finish();
                    Intent i = new Intent(getApplicationContext(), capturarfoto.class);
                    startActivity(i);
                }
                else if(lastStatus.equals("") && chargeCount>8){
                    finish();
                    Intent i = new Intent(getApplicationContext(), capturarfoto.class);
                    startActivity(i);
                }
                else if(lastStatus.equals("Discharging") && alertCount>=3){
                    finish();
                    Intent i = new Intent(getApplicationContext(), capturarfoto.class);
                    startActivity(i);
                }


                // Still runs after a launch, since finish does not stop this method.
                chargeCount += 1;

            }
            else{

                // The level differs here, so with lastStatus "" a drop (80 to 79) marks
                // Discharging, while a rise leaves the status empty. Either way, lastLevel takes
                // the new value below.
                if(lastStatus.equals("") && intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) <= lastLevel){

                    lastStatus = "Discharging";
                    chargeCount = 0;


                }
                else if(lastStatus.equals("Discharging") && chargeCount>2){
                    alertCount += 1;
                }


                // Updated only after the comparisons above so they see the previous level;
                // checkCount counts level changes since the last replug reset.
                lastLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                chargeCount = 0;
                checkCount += 1;
            }

        }


    };

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers registered in onCreate are removed here, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(statusReceiver);
        // The timed acquire may already have run out; releasing a lock that is no longer held
        // throws, hence the isHeld check.
        if (partialLock.isHeld()) partialLock.release();
    }

}
