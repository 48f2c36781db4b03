/*
 * Short transition activity with a black background that hands off after half a second. It keeps
 * the screen on, ignores the back button and sets an empty vertical layout as its content. It then
 * posts GameToPlayRunnable to run 500 ms later on the main thread.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class gotojuego extends Activity {

    /**
     * Back is swallowed so the user cannot leave during the transition; the posted runnable
     * decides what comes next.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        LinearLayout background = new LinearLayout(this);
        background.setBackgroundColor(Color.parseColor("#000000"));
        LinearLayout.LayoutParams backgroundParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        background.setBackgroundColor(Color.parseColor("#000000"));
        background.setLayoutParams(backgroundParams);

        // Keeps the display from sleeping while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        WebView mainWebView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainWebView.setLayoutParams(params);
        mainWebView.getSettings();


        // The layout has no children, so the screen shows only the black window background set
        // above.
        this.setContentView(layout);

        Handler handler = new Handler();
        // A Handler built with no arguments in onCreate is tied to the main thread's looper, so
        // the runnable runs on the UI thread after about 500 ms.
        handler.postDelayed(new GameToPlayRunnable(this), 500);
    }


}
