/*
 * On a tap, asks the juegoproximidad activity to show its rate prompt. The prompt carries a fixed
 * Spanish message that thanks the user for liking the app and asks for a five-star rating with a
 * written reason.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class LikeThanksClickListener implements DialogInterface.OnClickListener {
    final juegoproximidad activity;
    LikeThanksClickListener(juegoproximidad activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.showRatePrompt("Muchas Gracias por indicar que le gusta nuesta APP!!\n\nValoramos mucho su apreciación, por lo mismo le agradeceríamos bastante si puede calificar ahora mismo nuestra APP en Playstore con 5 estrellas y escribir la razón por la que le gusta nuestra APP, para que más usuarios la puedan descargar");
    }
}
