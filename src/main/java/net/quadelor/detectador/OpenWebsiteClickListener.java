/*
 * On a tap, opens a fixed https address with an ACTION_VIEW intent, which Android hands to an app
 * that can show web pages.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenWebsiteClickListener implements DialogInterface.OnClickListener {
    final juego activity;
    OpenWebsiteClickListener(juego activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"));
        this.activity.startActivity(browserIntent);
    }
}
