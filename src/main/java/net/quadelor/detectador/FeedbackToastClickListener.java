/*
 * On a tap, shows a fixed thank-you message for the user's feedback as a long toast.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.widget.Toast;

class FeedbackToastClickListener implements DialogInterface.OnClickListener {
    final juegoproximidad activity;
    FeedbackToastClickListener(juegoproximidad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same toast is queued twice, and toasts show one after another, so the text stays
        // visible for two long-toast periods.
        Toast.makeText(this.activity.getApplicationContext(), "Muchas Gracias por su comentario sincero, el cual será enviado a nuestro servidor y será tomado en cuenta para poder mejorar nuestra APP. Si desea enviarnos alguna sugerencia, lo puede hacer al email: info@company.example !", Toast.LENGTH_LONG).show();
        Toast.makeText(this.activity.getApplicationContext(), "Muchas Gracias por su comentario sincero, el cual será enviado a nuestro servidor y será tomado en cuenta para poder mejorar nuestra APP. Si desea enviarnos alguna sugerencia, lo puede hacer al email: info@company.example !", Toast.LENGTH_LONG).show();
    }
}
