/*
 * Language-choice activity. onCreate fills the screen with a JavaScript-enabled WebView over a
 * black, always-on window and ignores back presses. After 400 ms it posts
 * LoadLanguagePageRunnable, which receives the activity and that WebView. showLanguageDialog shows
 * a bottom-anchored dialog that cannot be cancelled, with an English button and a Spanish button.
 * Each button's handler is built with this activity and one preferences editor shared by both.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class idioma extends Activity {

    /**
     * Builds and shows the language dialog. Its window settings are changed after show(), once the
     * window exists.
     */
    public void showLanguageDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(idioma.this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor = prefs.edit();

        builder.setTitle("LANGUAGE / IDIOMA");
        // Not cancelable, so back and outside taps are ignored and the user must press one of the
        // two buttons. Both handlers receive the same editor created above.
        builder
                .setMessage("Select your Language / Seleccione su Idioma")
                .setCancelable(false)
                .setPositiveButton("ENGLISH", new EnglishLanguageClickListener(this, editor))
                .setNegativeButton("ESPA\u00d1OL", new SpanishLanguageClickListener(this, editor));
        AlertDialog alert = builder.create();
        alert.show();
        // Moves the dialog to the bottom of the screen, centred horizontally, instead of the
        // default centre position.
        alert.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Removing the dim flag keeps the content behind the dialog at full brightness.
        alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#006391")));

    }

    /**
     * Back does nothing here, so this screen can only be left through the flow started by the
     * posted runnable or the dialog.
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

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        WebView mainWebView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainWebView.setLayoutParams(params);
        WebSettings settings = mainWebView.getSettings();
        // JavaScript must be on for any script in the page later loaded into this WebView to run.
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(true);

        // Unlike the goto transition activities, this layout does contain the WebView, so the page
        // it loads is visible.
        layout.addView(mainWebView);
        this.setContentView(layout);

        Handler handler = new Handler();
        // The WebView reference is handed to LoadLanguagePageRunnable, which runs on the UI thread
        // about 400 ms after creation.
        handler.postDelayed(new LoadLanguagePageRunnable(this, mainWebView), 400);
    }


}
