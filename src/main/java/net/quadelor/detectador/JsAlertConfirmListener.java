/*
 * Button handler for the alerts raised by LightGameChromeClient. It confirms the page's pending
 * JavaScript alert, and that is what lets the page's alert() call return.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertConfirmListener implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal, unused
     */
    private final LightGameChromeClient owner;

    private final JsResult result;

    JsAlertConfirmListener(LightGameChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
