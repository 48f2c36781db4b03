package net.quadelor.detectador;

import android.content.DialogInterface;

class RateAppListener implements DialogInterface.OnClickListener {

    /**
     * @noinspection FieldCanBeLocal
     */
    private final juegoproximidad owner;

    RateAppListener(juegoproximidad owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Spanish thank-you text asks for a five-star Play Store rating and a written reason;
        // showRatePrompt displays it.
        String story = "Muchas Gracias por indicar que le gusta nuesta APP!!\n\nValoramos mucho su apreciaci\u00f3n, por lo mismo le agradecer\u00edamos bastante si puede calificar ahora mismo nuestra APP en Playstore con 5 estrellas y escribir la raz\u00f3n por la que le gusta nuestra APP, para que m\u00e1s usuarios la puedan descargar";
        owner.showRatePrompt(story);
    }

}
