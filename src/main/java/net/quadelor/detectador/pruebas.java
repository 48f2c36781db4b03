/*
 * Test activity showing a black screen that reads MONITOREANDO TECLAS. It sounds the alarma3b clip
 * when any key other than Back is released, and when an accelerometer reading has y above 9.
 * Sensor readings are gated by the checksensor preference: onCreate sets it to si, each handled
 * reading sets it to no, and DelayedEditorApply is posted three seconds later. A battery receiver
 * and a partial wake lock are set up in onCreate and undone in onDestroy.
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
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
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
import android.widget.Toast;

import java.util.List;
import java.util.Random;

public class pruebas extends Activity implements SensorEventListener {

    String batteryLabel = "Battery Info";
    /**
     * Built with this activity; registered for ACTION_BATTERY_CHANGED in onCreate and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver batteryReceiver = new BatteryInfoReceiver(this);
    IntentFilter batteryFilter;
    //wakelock
    private PowerManager.WakeLock wakeLock;
    /**
     * Acquired in onCreate with a 600000 ms, ten-minute timeout.
     */
    private PowerManager.WakeLock partialLock;
    int status;
    /**
     * Current alarm clip; each trigger releases it and creates a new one.
     */
    private MediaPlayer player;
    int triggerCount = 0;
    int lastTriggerCount = 0;
    /**
     * Milliseconds; overridden by the frecuencia preference, which is stored in seconds.
     */
    int intervalMillis = 1000;
    /**
     * Default kept when the tolerancia preference is empty.
     */
    int tolerance = 30;
    /**
     * Default kept when the umbral preference is empty.
     */
    int threshold = 20;
    String premiumStatus = "";
    String premiumExpiryDate = "";
    String premiumExpired = "";

    final Handler mainHandler = new Handler();

    final Handler delayHandler = new Handler();

    /**
     * A null player is skipped, so this can run before any clip exists. The player is stopped
     * before it is released.
     */
    private void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.stop();
            player.release();
        }

    }

    /**
     * Acts only on key release, ACTION_UP, so each press triggers once. Back never starts the
     * alarm, but the key-code toast appears for every released key, Back included.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_UP) {
            Log.d("KEYUP", ""+event.getKeyCode());

            if (event.getKeyCode()!=KeyEvent.KEYCODE_BACK) {
                // The previous clip is freed first so repeated presses don't leave several players
                // sounding.
                releasePlayer(player);
                player = MediaPlayer.create(getBaseContext(), R.raw.alarma3b);
                player.start();
            }
            Toast.makeText(getApplicationContext(), "codigo tecleado: "+event.getKeyCode(), Toast.LENGTH_LONG).show();
        }
        // Non-Back keys return true and never reach super, so they are consumed here. Back goes to
        // super so onBackPressed runs.
        return event.getKeyCode() != KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
    }

    /**
     * Leaves by finishing and opening MainActivity explicitly instead of returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(pruebas.this, MainActivity.class));
    }

    final Handler alarmHandler = new Handler();

    @Override
    @SuppressLint("InvalidWakeLockTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registers the battery receiver; updates arrive while this activity lives, until
        // onDestroy.
        registerReceiver(batteryReceiver, batteryFilter);

        final SharedPreferences savevalues = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor update = savevalues.edit();
        // Starts the gate at si so the first accelerometer reading is handled.
        update.putString("checksensor", "si");
        update.apply();


        //wake lock
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        partialLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
        // A partial lock keeps the CPU running with the screen off; the timeout frees it after
        // 600000 ms even if onDestroy never runs.
        partialLock.acquire(600000);

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.parseColor("#000000"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setBackgroundColor(Color.parseColor("#000000"));
        linearLayout.setLayoutParams(layoutParams);

        // with wake lock
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each value falls back to empty when its key is absent.
        premiumStatus = savevalues.getString("espremium", "");
        premiumExpiryDate = savevalues.getString("cuandovencepremium", "");
        premiumExpired = savevalues.getString("premiumestavencido", "");
        String frecuencia = savevalues.getString("frecuencia", "");
        String tolerancia = savevalues.getString("tolerancia", "");
        String umbral = savevalues.getString("umbral","");

        // Empty means not set and keeps the default. Non-numeric text makes Integer.parseInt throw
        // NumberFormatException, ending onCreate.
        if (!frecuencia.equals("")) {
            // Seconds to milliseconds; for example, a stored 2 gives 2000.
            intervalMillis = Integer.parseInt(frecuencia)*1000;
        }
        if (!tolerancia.equals("")) {
            tolerance = Integer.parseInt(tolerancia);
        }
        if (!umbral.equals("")) {
            threshold = Integer.parseInt(umbral);
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        WebView myWebView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        myWebView.setLayoutParams(params);

        //java script
        WebSettings ajustes = myWebView.getSettings();
        ajustes.setJavaScriptEnabled(true);
        //zoom
        ajustes.setDisplayZoomControls(true);
        myWebView.setWebChromeClient(new WebChromeHandler(pruebas.this, this));

        TextView spacer = new TextView(this);
        spacer.setText("  ");
        Random rand = new Random();
        // nextInt(250) gives 0 to 249; adding 1 and 100 yields 101 to 350 px of top padding, so
        // the title sits at a varying height each launch.
        int randomNum = rand.nextInt(250) + 1 + 100;
        spacer.setPadding(0, randomNum, 0, 0);
        layout.addView(spacer);

        TextView titulo = new TextView(this);
        titulo.setTextColor(Color.parseColor("#777777"));
        titulo.setTextSize(30);
        titulo.setText("MONITOREANDO TECLAS...");
        titulo.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        layout.addView(titulo);

        // The vertical layout, holding the spacer and the title, becomes the content.
        setContentView(layout);
    }

    /**
     * Listens to the first accelerometer at UI rate. A device with none delivers no readings,
     * leaving only keys to trigger the alarm.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);


        List<Sensor> accelerometersList = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if(accelerometersList.size() > 0) {
            sensorManager.registerListener(pruebas.this, accelerometersList.get(0),
                    SensorManager.SENSOR_DELAY_UI);
        }

    }

    @Override
    protected void onPause() {
        // Unregistering pairs with the registration in onResume, so readings stop while the
        // activity is paused.
        super.onPause();
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int sensorValue) {}


    /**
     * Each reading is checked against the checksensor gate before it can sound the alarm.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        final SharedPreferences recuperar = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor = recuperar.edit();

        // A missing key defaults to no, so readings are ignored until onCreate has written si.
        final String checksensor = recuperar.getString("checksensor", "no");

        if(checksensor.equals("si")) {

            synchronized (this) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // y above 9 m/s² is close to full gravity along the y axis. For example, a device
                // standing upright at y≈9.8 triggers, while one lying flat at y≈0 does not.
                if(y>9 ) {
                    releasePlayer(player);
                    player = MediaPlayer.create(getBaseContext(), R.raw.alarma3b);
                    player.start();
                }

                // Every handled reading, whether or not the alarm sounded, closes the gate, so
                // later readings are skipped.
                editor.putString("checksensor", "no");
                editor.apply();

                final Handler mHandler = new Handler();
                // After 3000 ms on the main thread, the same editor is passed to
                // DelayedEditorApply.
                mHandler.postDelayed(new DelayedEditorApply(pruebas.this, editor), 3000);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Undoes onCreate: unregisters the battery receiver and frees the clip.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        releasePlayer(player);
        // isHeld is checked because the ten-minute timeout may already have released the lock.
        if (partialLock.isHeld()) partialLock.release();
    }


}
