/*
 * Transition activity that arms proximity detection and then hands off after half a second. It
 * stores proximagain as "si", which ProximitySensorListener needs before it reacts and which
 * PasswordCheckListener reads to choose its mismatch path. The screen is kept on over a black
 * window and the back button is ignored. It then posts ProxGameLauncher to run 500 ms later on the
 * main thread.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class gotojuegoprox extends Activity {

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in the next activity already see "si".
        editor.putString("proximagain", "si");
        editor.apply();

        this.getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        LinearLayout background = new LinearLayout(this);
        background.setBackgroundColor(Color.parseColor("#000000"));
        LinearLayout.LayoutParams backgroundParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        background.setBackgroundColor(Color.parseColor("#000000"));
        background.setLayoutParams(backgroundParams);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        WebView mainWebView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainWebView.setLayoutParams(params);
        mainWebView.getSettings();


        this.setContentView(layout);

        Handler handler = new Handler();
        // Runs ProxGameLauncher on the UI thread about 500 ms after creation; during the wait the
        // screen stays black.
        handler.postDelayed(new ProxGameLauncher(this), 500);
    }

}
