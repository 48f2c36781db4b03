package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmAltListener implements DialogInterface.OnClickListener {
    final AlertChromeClient owner;
    final JsResult result;

    JsConfirmAltListener(AlertChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
