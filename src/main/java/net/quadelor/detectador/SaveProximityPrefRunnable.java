/*
 * When run, stores "si" under the "proximagain" preference through the editor it was given;
 * apply() also commits any other edits pending on that editor.
 */
package net.quadelor.detectador;

import android.content.SharedPreferences;

class SaveProximityPrefRunnable implements Runnable {
    final juegoproximidad activity;
    final SharedPreferences.Editor editor;
    SaveProximityPrefRunnable(juegoproximidad activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void run() {
        this.editor.putString("proximagain", "si");
        this.editor.apply();
    }
}
