/*
 * Click listener that opens the premium purchase dialog on the juegoproximidad screen, whichever
 * button was pressed. It passes a renewal title and a long Spanish text explaining the renewal.
 */
package net.quadelor.detectador;

// MUESTRA EL DIALOGO PARA RENOVAR LA LICENCIA PREMIUM
class ReactivatePayListener implements android.content.DialogInterface.OnClickListener {

    /**
     * Screen that owns showPremiumPurchaseDialog and the header text.
     */
    final juegoproximidad game;

    ReactivatePayListener(juegoproximidad game) {
        super();
        this.game = game;
    }

    @Override
    public void onClick(android.content.DialogInterface dialogInterface, int which)
    {

        // game.header is joined directly in front of the body, with no separator added here. The
        // body describes the benefits of renewing and lists a 30-day and a 365-day license option.
        // It also notes that the license ends without recurring charges and that the purchased
        // balance is lost if the app is uninstalled. All the text is fixed; only the header varies
        // with the screen's state.
        game.showPremiumPurchaseDialog("RENOVAR LICENCIA PREMIUM",
                game.header+
                        "Al Renovar su Licencia Premium usted podrá nuevamente:\n\n1. Hacer Mediciones de Terrenos sin ninguna limitación de área, (La APP con Lincencia vencida solo permite medir terrenos de hasta 1 Manzana de área, es decir, áreas menores a 10 mil varas cuadradas o 7 mil metros cuadrados), sin embargo al renovar su Licencia Premium, por un mes o por un año más, usted no tendrá limitaciones para medir Terrenos y Fincas de cualquier tamaño y obtener el resultado en Manzanas, Caballerías, Hectareas, Acres, Tareas, etc.\n\nOtro beneficio de renovar su Licencia Premium es que usted podrá Utilizar la APP sin Anuncios de Pantalla Completa.\n\nFinalmente al renovar su Licencia Premium, usted se estaría ahorrando los altos costos de medición de Fincas que cobran las empresas topográficas por medir Terrenos y Fincas, pues usualmente estos servicios tienen un costo mayor a USD$300 por cada manzana o hectarea medida, pero al adquirir una licencia Premium usted podrá medir con GPS y sin límites todos los terrenos que usted quiera medir.\n\nSi desea Renovar ahora mismo su Licencia Premium para esta APP, puede pagar su Licencia Premium, con una duración de 30 días por USD$ 30 o una duración de 365 días por USD$ 180 (Equivalente a un descuento del 50% al pagar su Licenca por todo un año), Para adquirir su licencia, puede realizar su pago a continuación:\n\n(NOTAS IMPORTANTES: Al caducar el período de Activación de la Licencia Premium, la APP funcionará de forma básica, sin las Funcionalidades Premium, a menos que vuelva a pagar nuevamente la activación de una Licencia Premium, por 30 días o 365 días más. El cobro se gestiona de manera segura a través de Google Playstore y sin ningún cobro recurrente al caducar el Período de Activación. El saldo comprado será intransferible a otros dispositivos, y se debe tener cuidado de no desinstalar la aplicación para no perder el saldo comprado, el cual no habría forma de recuperarlo en caso que usted elimine o desinstale la APP. )"
        );
    }
}
