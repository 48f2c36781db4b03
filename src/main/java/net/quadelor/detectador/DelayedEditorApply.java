package net.quadelor.detectador;

import android.content.SharedPreferences;

class DelayedEditorApply implements Runnable {

    final pruebas activity;
    final SharedPreferences.Editor editor;

    DelayedEditorApply(pruebas p, SharedPreferences.Editor e) {
        super();
        activity = p;
        editor= e;
    }

    @Override
    public void run()
    {
        // Writes "checksensor" = "si" only when this runs, and apply() stores it asynchronously.
        editor.putString("checksensor","si");
        editor.apply();
    }
}
