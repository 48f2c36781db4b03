/*
 * Does the same as the English listener but with "es": it writes the "idioma" preference and
 * applies it so the value is in memory, then finishes the activity and starts MainActivity once
 * the value is stored.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class SpanishLanguageClickListener implements DialogInterface.OnClickListener {
    final idioma activity;
    final SharedPreferences.Editor editor;
    SpanishLanguageClickListener(idioma activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.editor.putString("idioma", "es");
        this.editor.apply();
        this.activity.finish();
        this.activity.startActivity(new Intent(this.activity.getBaseContext(), MainActivity.class));
    }
}
