/*
 * Dialog button handler for juego that shows a long Spanish thank-you toast about the user's
 * comment.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.widget.Toast;

class SuggestionListener implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final juego owner;

    SuggestionListener(juego owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The same text is shown by two LENGTH_LONG toasts in a row, so the message stays visible
        // across both display periods.
        Toast.makeText(
                owner.getApplicationContext(),
                "Muchas Gracias por su comentario sincero, el cual ser\u00e1 enviado a " +
                        "nuestro servidor y ser\u00e1 tomado en cuenta para poder mejorar nuestra APP. " +
                        "Si desea enviarnos alguna sugerencia, lo puede hacer al email: info@app-soporte.example !",
                Toast.LENGTH_LONG).show();
        Toast.makeText(
                owner.getApplicationContext(),
                "Muchas Gracias por su comentario sincero, el cual ser\u00e1 enviado a " +
                        "nuestro servidor y ser\u00e1 tomado en cuenta para poder mejorar nuestra APP. " +
                        "Si desea enviarnos alguna sugerencia, lo puede hacer al email: info@app-soporte.example !",
                Toast.LENGTH_LONG).show();
    }

}
