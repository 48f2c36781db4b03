/*
 * Confirms the pending JsResult on a tap. For a JavaScript confirm dialog the page script then
 * receives true; for an alert the script simply resumes.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {
    final ChromeClient activity;
    final JsResult result;
    JsConfirmClickListener(ChromeClient activity, JsResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
