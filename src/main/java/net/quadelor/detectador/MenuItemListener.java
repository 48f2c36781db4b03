/*
 * Handles taps on an item list dialog by matching the tapped label against fixed menu texts. The
 * matching branch runs an action for the current HTML code. Share the code or the app through a
 * chooser. Save the code in Base64 under "saved" in default preferences. Load saved or sample code
 * into "codetoshow" and restart the screen so it picks that code up. Show an alert. Open a web
 * page.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

// OPCIONES DEL MENU
class MenuItemListener implements android.content.DialogInterface.OnClickListener {

    final juegoproximidad game;
    /**
     * Labels of the dialog list, in display order.
     */
    final CharSequence[] options;
    /**
     * HTML text currently edited, used for sharing and saving.
     */
    final String code;

    MenuItemListener(juegoproximidad juego, CharSequence[] opcionesmenu, String codigo) {
        super();
        game = juego;
        options = opcionesmenu;
        code = codigo;
    }

    /**
     * which indexes options, so options must be the same array the dialog was built from. Labels
     * match by exact text, so renaming one silently disables its branch. There is no else, so each
     * check runs on every click.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {

        // Matched label with no action attached.
        if( options[which].equals("IMPORTAR EL CODIGO FUENTE DE UNA PAGINA WEB")  )
        {
            // sin accion
        }

        if( options[which].equals("COMPARTIR CODIGO HTML")  )
        {
            // Plain-text send intent carrying the raw, unencoded code, shown through a chooser so
            // the user picks the target app.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, code);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "CODIGO CREADO CON LA APP: \"CODIGO HTML TESTER\" ");
            game.startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }


        if( options[which].equals("GRABAR SU CODIGO HTML")  )
        {
            SharedPreferences oSettings = android.preference.PreferenceManager.getDefaultSharedPreferences(game.getBaseContext());
            SharedPreferences.Editor oEditor = oSettings.edit();
            // Stored Base64-encoded, which is why the open branch hands the stored text on without
            // encoding it again.
            String encoded=game.encodeBase64(code);
            oEditor.putString("saved",encoded);
            oEditor.apply();
            // Confirms the save. The write itself was applied asynchronously just above.
            game.showAlert("","SU CODIGO HTML YA HA SIDO GRABADO, POR LO QUE PUEDE CERRAR ESTA APP SIN NINGUN PROBLEMA , SI EN CASO NECESITA VOLVER A EDITAR SU CODIGO, SOLO TIENE QUE HACER CLICK EN EL MENU Y SELECCIONAR LA OPCION: \"ABRIR CODIGO HTML GRABADO\" ");
        }




        if( options[which].equals("ABRIR CODIGO HTML GRABADO")  )
        {
            SharedPreferences oSettings = android.preference.PreferenceManager.getDefaultSharedPreferences(game.getBaseContext());
            SharedPreferences.Editor oEditor = oSettings.edit();
            // If nothing was ever saved, the empty default goes into "codetoshow".
            String source = oSettings.getString("saved", "");
            oEditor.putString("codetoshow",source);
            oEditor.apply();

            // The intent is taken before finish, and the same intent relaunches this screen. The
            // reloaded screen then reads the "codetoshow" value just written.
            Intent reset = game.getIntent();
            game.finish();
            game.startActivity(reset);
        }



        if( options[which].equals("ABRIR CODIGO DE MUESTRA")  )
        {
            SharedPreferences oSettings = android.preference.PreferenceManager.getDefaultSharedPreferences(game.getBaseContext());
            SharedPreferences.Editor oEditor = oSettings.edit();
            // The fixed sample goes into the same "codetoshow" slot. The "saved" key is left
            // untouched, so saved code can still be reopened later.
            String example= "PHN0eWxlPg0KPC9zdHlsZT4NCg0KPHNjcmlwdD4NCjwvc2NyaXB0Pg0KDQo8Ym9keT4NCg0KPGJyPg0KPGI+SEVMTE8gV09STEQgISE8L2I+DQo8YnI+PGJyPg0KVGhpcyBpcyBhIHNpbXBsZSBIVE1MIFBhZ2UsIGJyb3VnaHQgdG8geW91IGJ5IHd3dy5zYWJyby5uZXQNCg0KPC9ib2R5Pg0KDQo8L0hUTUw+DQo=";
            oEditor.putString("codetoshow",example);
            oEditor.apply();

            // Same restart sequence as the branch that opens the saved code.
            Intent reset = game.getIntent();
            game.finish();
            game.startActivity(reset);
        }



        if( options[which].equals("ACERCA DE ESTA APP")  )
        {


            // Shows a fixed title and description through the screen's own alert helper.
            game.showAlert("ACERCA DE ESTA APP","Esta es una aplicación desarrollada en Guatemala, por www.vendor.example\n\nLa APP es completamente gratuita, funciona sin necesidad de internet y permite probar, editar y ensayar CODIGOS HTML, así como tambien códigos CSS, Javascript e incluso Códigos Jquery.\n\nSi usted desea contactarnos para ser un patrocinador oficial de esta APP anunciando su negocio por medio de un Banner Rotativo en nuestra aplicación, durante todo un año, o si desea que le enviemos una cotizacion para el desarrollo de una APP, un sitio web , o un Hosting con dominio y servicio de correos electrónico, o simplemente para enviarnos un comentario o sugerencia para mejorar nuestra aplicación, puede contactarnos por correo electrónico a la dirección: info@vendor.example o visitar nuestro sitio web www.vendor.example");

        }




        if( options[which].equals("COMPARTIR ESTA APP")  )
        {

            // Shares a fixed message about the app rather than the user's code.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Te comparto una APP gratuita que descargue para android, llamada CODIGO HTML TESTER, que sirve para probar, editar y ensayar CODIGOS HTML, CSS, y Javascripts, descargala en: https://play.google.com/store/apps/details?id=net.quadelor.codigohtmltester");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "TESTEADOR DE CODIGOS HTML");
            game.startActivity(Intent.createChooser(sharingIntent, "Share using"));
        }
        if( options[which].equals("MAS APPS NUESTRAS")  )
        {
            // This branch and the next two each open a fixed address with a VIEW intent. If no app
            // can handle it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Quadelor.net"));
            game.startActivity(intent);
        }

        if( options[which].equals("CALIFIQUE ESTA APP")  )
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=net.quadelor.codigohtmltester"));
            game.startActivity(intent);
        }
        if( options[which].equals("VISITE NUESTRO SITIO WEB")  )
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example"));
            game.startActivity(intent);
        }

        // Matched label with no action; the dialog is left to close by itself.
        if( options[which].equals("CERRAR MENU")  )
        {
            //no hacer nada
        }


    }
}
