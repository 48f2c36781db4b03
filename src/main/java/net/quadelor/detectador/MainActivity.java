/*
 * Start screen that prepares shared preferences on each launch and shows a WebView intro. onCreate
 * opens the idioma screen when no language is stored and fills default monitoring settings. It
 * also creates a pin and a device id once, records the install time to flag use past 24 hours,
 * starts juego as a service, and asks for camera, call and SMS permissions through a dialog.
 * JsUrlClient turns "intent:" links from the page into a delayed navigation.
 * onRequestPermissionsResult restarts the activity after the permission request.
 */
package net.quadelor.detectador;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import java.util.Random;

public class MainActivity extends Activity {
    /**
     * Set to 1 in onCreate once more than 24 whole hours have passed since the stored install
     * time.
     */
    int expired = 0;
    Context context = this;
    final Handler handler = new Handler();
    /**
     * The stored language code: "en" switches the permission texts to English, and any other value
     * keeps the Spanish texts.
     */
    String language = "";
    String permissionMessage;
    String permissionButton;
    String cameraId = "";
    
    /**
     * Returns true below Android M and when the context or the list is null. Otherwise it returns
     * false at the first permission not granted to this process.
     */
    private static boolean hasAllPermissions(Context context, String... permissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
    }
    return true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        
        // With no stored language the activity finishes and opens idioma, but finish does not
        // return, so the rest of onCreate still runs on this launch.
        language = prefs.getString("idioma","");
        if(language.equals("")){   
        finish();
        Intent i = new Intent(getBaseContext() , idioma.class);
        startActivity(i);
        }
        
        permissionMessage="Para poder usar esta APP debe confirmar a continuación el Permiso de uso de la Cámara de Fotos, de alertas por SMS y de llamadas Telefónicas.";
        permissionButton="CONFIRMAR";
        if(language.equals("en")){ permissionMessage="In order to use this APP, you must first confirm the Permissions to use the Camera, SMS functionality and Telephone calls.";
                                   permissionButton="CONFIRM";
                                 }
        // Both flags are reset to "si" on each launch; XyzGameLauncher writes the same value.
        editor.putString("xyzagain", "si");
          editor.apply();
          editor.putString("proximagain", "si");
          editor.apply();
          // Defaults are written only when a key is empty, so values the user saved later survive
          // a relaunch.
          if(prefs.getString("tipodemonitoreo","").equals("")){ editor.putString("tipodemonitoreo","DETECCION DE MOVIMIENTO POR CAMARA");    editor.apply(); }
         if(prefs.getString("camarastatus","").equals("")){  editor.putString("camarastatus","on");    editor.apply();   }     
         if(prefs.getString("frecalertas","").equals("")){   editor.putString("frecalertas","5");    editor.apply();   }  
         if(prefs.getString("movetolerance","").equals("")){ editor.putString("movetolerance","2");    editor.apply(); } 
       cameraId=prefs.getString("pinid","");	
        // The pin has five digits, each from nextInt(9)+1, so each digit is 1 to 9 and never 0,
        // for example "48213". It is generated once and then kept.
        if(cameraId.equals("")){ 
                       
                       String valor1="";
            String valor2="";
                       String valor3="";
                       String valor4="";
                       String valor5="";
                       Random rnd = new Random();
                       valor1=String.valueOf(rnd.nextInt(9)+1);
                       valor2=String.valueOf(rnd.nextInt(9)+1);
                       valor3=String.valueOf(rnd.nextInt(9)+1);
                       valor4=String.valueOf(rnd.nextInt(9)+1);
                       valor5=String.valueOf(rnd.nextInt(9)+1);
                       editor.putString("pinid",(valor1+valor2+valor3+valor4+valor5));
                       editor.apply();
                       }
          // The monitoring state is cleared on every start.
          editor.putString("monitoreando","");   
          editor.apply();
          startService(new Intent(this, juego.class));  
        
        new LinearLayout(this).setBackgroundColor(Color.parseColor("#000000"));
        
        
        // From Android M on, a non-cancelable dialog at the bottom of the screen asks for the
        // three permissions when any of them is missing. PermissionDialogListener receives the
        // list to request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS};
             if(!hasAllPermissions(context, permissions)){
             
              AlertDialog.Builder builder = new AlertDialog.Builder(this);  
              builder.setCancelable(false); 
              builder.setMessage(permissionMessage);
              builder.setPositiveButton(permissionButton, new PermissionDialogListener(this, permissions));
              Dialog alertDialog = builder.create();
              alertDialog.show();
              alertDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	          alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
              alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#006391")));
         			 }
             } 
         
         String frequenc = prefs.getString("frecuencia","");
         String movetoll = prefs.getString("tolerancia","");
         String thresho = prefs.getString("umbral","");
         String alertmod = prefs.getString("tipodealerta","");
         
         // These defaults lie inside the ranges SettingsSaveListener accepts: frequency 1 to 5,
         // tolerance 1 to 64 and threshold 10 to 40.
         if(frequenc.equals("")){ editor.putString("frecuencia","1");  editor.apply(); }
         
         if(movetoll.equals("")){ editor.putString("tolerancia","30");  editor.apply(); }
         
         if(thresho.equals("")){ editor.putString("umbral","20");  editor.apply(); }
         
         if(alertmod.equals("")){ editor.putString("tipodealerta","VIBRAR Y MOSTRAR FOTO");  editor.apply(); }
         
         // The last photo is forgotten on each start.
         editor.putString("lastfoto","");
         editor.apply();
        
        
        //FECHA DE INSTALACION, EN TIMESTAMP
        String firtsStart = prefs.getString("fechainstal","");
        // Seconds since the epoch; the first launch stores this value as the install time.
        Long tsLong = System.currentTimeMillis()/1000;    
        String tslongcurrent = tsLong.toString(); 
        if(firtsStart.equals("")){ firtsStart=tslongcurrent;
        editor.putString("fechainstal",tslongcurrent);
        editor.apply();       
        }
        
        
        // Whole hours since install, by integer division. For example, 90000 s gives 25 hours and
        // sets expired, while 89999 s gives 24 hours and does not.
        Long diferencia = Long.parseLong(firtsStart);
        Long diferencia2 = tsLong-diferencia; 
        diferencia2 = diferencia2/3600;
              
        if(diferencia2>24){expired = 1; } 
        
        
        //GENERAR UN ID ALEATORIO PARA EL DISPOSITIVO
        String txt_deviceid = prefs.getString("deviceid","");
         // The device id is four digits from 1 to 9 followed by the current epoch seconds, for
         // example "4821" plus a ten-digit timestamp. It is made only once.
         if(txt_deviceid.equals("")){
         String valor1="";
                       String valor2="";
                       String valor3="";
                       String valor4="";
                       String valor5="";
                       Random rnd = new Random();
                       valor1=String.valueOf(rnd.nextInt(9)+1);
                       valor2=String.valueOf(rnd.nextInt(9)+1);
                       valor3=String.valueOf(rnd.nextInt(9)+1);
                       valor4=String.valueOf(rnd.nextInt(9)+1);
                       valor5=Long.valueOf(System.currentTimeMillis()/1000).toString();
                       editor.putString("deviceid",(valor1+valor2+valor3+valor4+valor5));
                       editor.apply();        
         }
        
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);    
        
        final WebView webView = new WebView(this);
        
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // JsUrlClient takes over every link, so "intent:" URLs never reach the WebView's own
        // loader.
        webView.setWebViewClient(new JsUrlClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        layout.addView(webView);
    
       
     
        setContentView(layout);
        
        // IntroLoader receives the WebView 400 ms later, after setContentView has attached the
        // layout.
        new Handler().postDelayed(new IntroLoader(this,webView),400); 
        
    }
    /**
     * Routes page links. "intent:" URLs containing "juego" schedule MainActivityNavigateTask after
     * 200 ms, other "intent:" URLs do nothing, and any other URL is loaded into the same view.
     * Returning true stops the WebView from handling the URL itself.
     */
    class JsUrlClient extends WebViewClient {
        final MainActivity owner = MainActivity.this;

        private JsUrlClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
           
            
           if(url.toLowerCase().startsWith("intent:")){
               // Errors in the intent branch are only logged, with tag JSLogs.
               try{
            if(url.toLowerCase().contains("juego")){
            if(expired==1){
            } 
         
            new Handler().postDelayed(new MainActivityNavigateTask(this),200);
	       
	           
            }else{ String palabrita = url.replace("intent:?pal=",""); } 
            
                      
               }catch(Exception ex){ Log.d("JSLogs", "Webview Error:"+ex.getMessage()); }
           
            }else{
                view.loadUrl(url);
                
                
            }
            
            return true;
            
        }

         
    }
    
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
        case 112: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                 // When the permission is granted, the yapermisos flag is stored and the activity
                 // restarts after 500 ms through RestartActivityTask.
                 SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(this);
                 SharedPreferences.Editor editor = prefs.edit();
                 editor.putString("yapermisos","si");
                 editor.apply();
                 new Handler().postDelayed(new RestartActivityTask(this),500); 
             
            } else {
                 // When the permission is denied, the activity relaunches at once with its own
                 // intent, and onCreate shows the permission dialog again while any permission is
                 // still missing.
                 Intent myIntent = MainActivity.this.getIntent();
                 MainActivity.this.finish();
	             MainActivity.this.startActivity(myIntent);   
            }
            return;
        }
    }
    }
    
    
     @Override
    public void onBackPressed(){
    return;
    }
}
