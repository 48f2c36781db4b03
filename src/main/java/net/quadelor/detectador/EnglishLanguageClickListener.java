/*
 * Saves "en" under the "idioma" preference with the editor it was given, then finishes the
 * activity and starts MainActivity; apply() runs before the restart, so the new value is already
 * in memory when MainActivity starts.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class EnglishLanguageClickListener implements DialogInterface.OnClickListener {
    final idioma activity;
    final SharedPreferences.Editor editor;
    EnglishLanguageClickListener(idioma activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.editor.putString("idioma", "en");
        this.editor.apply();
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getBaseContext(), MainActivity.class));
    }
}
