/*
 * Runnable that writes "si" under the "checksensor" key through the given preferences editor and
 * applies it. This lets the write be posted for later execution.
 */
package net.quadelor.detectador;

import android.content.SharedPreferences;

class DelayedEditorApply implements Runnable {

    final pruebas activity;
    final SharedPreferences.Editor editor;

    DelayedEditorApply(pruebas activity, SharedPreferences.Editor editor) {
        super();
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void run()
    {
        editor.putString("checksensor","si");
        // apply commits asynchronously and reports no success or failure.
        editor.apply();
    }
}
