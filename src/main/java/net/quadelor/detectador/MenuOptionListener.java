/*
 * Handles taps in the juegoproximidad options list. The label at the tapped index is compared with
 * fixed texts, and the matching branch acts on it. Depending on the label, it shares or stores the
 * HTML, reloads the screen with saved or sample code, shows an about text, or opens share, store
 * or web intents. htmlcodeforsend is fixed when the listener is built, so sharing and saving use
 * the code as it was at that moment. Labels must match exactly, or the option does nothing.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

class MenuOptionListener implements DialogInterface.OnClickListener{
  final juegoproximidad menu;
  /**
   * The labels of the list. The dialog's idx indexes into this array, so it must be the same array
   * the list shows.
   */
  final CharSequence[] items;
  final String htmlcodeforsend;
  
  MenuOptionListener(juegoproximidad menu, CharSequence[] items, String htmlcodeforsend){
    this.menu = menu;
    this.items = items;
    this.htmlcodeforsend = htmlcodeforsend;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
        if (items[idx].equals("IMPORTAR EL CODIGO FUENTE DE UNA PAGINA WEB")) {
        }
        
        
        //OPCION PARA COMPARTIR EL CODIGO HTML
        if (items[idx].equals("COMPARTIR CODIGO HTML")) {
            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
            // accepts text.
            Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, htmlcodeforsend);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,"CODIGO CREADO CON LA APP: \"CODIGO HTML TESTER\" ");
			menu.startActivity(Intent.createChooser(sendIntent, "Share using"));
        }
        
		if (items[idx].equals("GRABAR SU CODIGO HTML")) {
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(menu.getBaseContext());
        SharedPreferences.Editor editor = prefs.edit();
        // The code is stored under "saved" after Base64 encoding by the activity's encodeBase64;
        // the open option copies it back still encoded.
        editor.putString("saved", menu.encodeBase64(htmlcodeforsend));
        editor.apply();
        menu.showAlert("","SU CODIGO HTML YA HA SIDO GRABADO, POR LO QUE PUEDE CERRAR ESTA APP SIN NINGUN PROBLEMA , SI EN CASO NECESITA VOLVER A EDITAR SU CODIGO, SOLO TIENE QUE HACER CLICK EN EL MENU Y SELECCIONAR LA OPCION: \"ABRIR CODIGO HTML GRABADO\" ");
        }
        
		if (items[idx].equals("ABRIR CODIGO HTML GRABADO")) {
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(menu.getBaseContext());
        SharedPreferences.Editor  editor = prefs.edit();
        // Copies the stored code into "codetoshow". Finishing the activity and starting its own
        // intent recreates it, so it reads the new value.
        editor.putString("codetoshow", prefs.getString("saved", ""));
        editor.apply();
        Intent myIntent = menu.getIntent();
	    menu.finish();
	    menu.startActivity(myIntent);
        }
        
        if (items[idx].equals("ABRIR CODIGO DE MUESTRA")) {
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(menu.getBaseContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Stores a fixed sample in "codetoshow" in the same Base64 form the save option uses, then
        // recreates the activity.
        editor.putString("codetoshow", "PHN0eWxlPg0KPC9zdHlsZT4NCg0KPHNjcmlwdD4NCjwvc2NyaXB0Pg0KDQo8Ym9keT4NCg0KPGJyPg0KPGI+SEVMTE8gV09STEQgISE8L2I+DQo8YnI+PGJyPg0KVGhpcyBpcyBhIHNpbXBsZSBIVE1MIFBhZ2UsIGJyb3VnaHQgdG8geW91IGJ5IHd3dy5zYWJyby5uZXQNCg0KPC9ib2R5Pg0KDQo8L0hUTUw+DQo=");
        editor.apply();
        Intent myIntent = menu.getIntent();
	    menu.finish();
	    menu.startActivity(myIntent);
        }
        
        
        //OPCION PARA ABRIR LA VENTANA DE ACERCA DE ESTA APP
		if (items[idx].equals("ACERCA DE ESTA APP")) {                  
              // Shows the fixed about text through the activity's showAlert.
              menu.showAlert("ACERCA DE ESTA APP","Esta es una aplicación desarrollada en Guatemala, por www.appstudio.example\n\nLa APP es completamente gratuita, funciona sin necesidad de internet y permite probar, editar y ensayar CODIGOS HTML, así como tambien códigos CSS, Javascript e incluso Códigos Jquery.\n\nSi usted desea contactarnos para ser un patrocinador oficial de esta APP anunciando su negocio por medio de un Banner Rotativo en nuestra aplicación, durante todo un año, o si desea que le enviemos una cotizacion para el desarrollo de una APP, un sitio web , o un Hosting con dominio y servicio de correos electrónico, o simplemente para enviarnos un comentario o sugerencia para mejorar nuestra aplicación, puede contactarnos por correo electrónico a la dirección: info@appstudio.example o visitar nuestro sitio web www.appstudio.example");
        }
        
        
        //OPCION PARA COMPARTIR ESTA APP EN DIFERENTES OPCIONES
		if (items[idx].equals("COMPARTIR ESTA APP")) {                  
              // Shares a fixed invitation text through the chooser.
              Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Te comparto una APP gratuita que descargue para android, llamada CODIGO HTML TESTER, que sirve para probar, editar y ensayar CODIGOS HTML, CSS, y Javascripts, descargala en: https://play.google.com/store/apps/details?id=com.example.codigohtmltester");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,"TESTEADOR DE CODIGOS HTML");
				menu.startActivity(Intent.createChooser(sendIntent, "Share using"));
        }
        
        
        //OPCION PARA VER MAS APPS
		if (items[idx].equals("MAS APPS NUESTRAS")) {                  
              // The store and website options each open a fixed URI with ACTION_VIEW, which the
              // system hands to a matching app.
              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=AppStudio"));
                       menu.startActivity(i);
        }
        
        
        //OPCION PARA CALIDICAR ESTA APP
		if (items[idx].equals("CALIFIQUE ESTA APP")) {                  
              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.codigohtmltester"));
                       menu.startActivity(i);
        }
        
        
        //OPCION PARA VISITAR EL SITIO WEB
		if (items[idx].equals("VISITE NUESTRO SITIO WEB")) {                  
              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appstudio.example"));
                       menu.startActivity(i);
        }
        
        
        //OPCION PARA CERRAR EL MENU, NO SE USA...
		if (items[idx].equals("CERRAR MENU")) {                  
        }
       
   }
}
