/*
 * Activity with no content view that ignores back presses and, after 500 ms on the main thread,
 * runs FinishToMainRunnable with itself as the argument.
 */
package net.quadelor.detectador;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

public class gotomain extends Activity {

    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout background = new LinearLayout(this);
        background.setBackgroundColor(Color.parseColor("#000000"));

        Handler handler = new Handler();
        // The handler belongs to the main thread's looper, so FinishToMainRunnable runs on the UI
        // thread about half a second after creation.
        handler.postDelayed(new FinishToMainRunnable(this), 500);
    }

}
