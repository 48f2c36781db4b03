package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class EmailSettingsListener implements DialogInterface.OnClickListener{
  final menu menu;
  final EditText et1;
  final EditText et2;
  final EditText et3;
  final EditText et4;
  
  EmailSettingsListener(menu menu, EditText et1, EditText et2, EditText et3, EditText et4){
  this.menu = menu;
  this.et1 = et1;
  this.et2 = et2;
  this.et3 = et3;
  this.et4 = et4;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
     
     String emailsendervalues = et1.getText().toString().toLowerCase();
     String emailsenderpassvalues = et2.getText().toString();
     String emailtargetvalues = et3.getText().toString().toLowerCase();
     String phonevalues = et4.getText().toString();
     String tomostrar="";
     boolean allready=false;
     boolean emailready=false;
     if(phonevalues.contains(" ") == false){allready=true;}else{tomostrar=menu.spacesPasswordError4;}
     if(phonevalues.length()>1){}else{tomostrar=menu.invalidPasswordError4; allready=false;}
     
     String phonevalues_cornum = phonevalues.replaceAll("[^0123456789]", "");
     if(phonevalues_cornum.toLowerCase().equals(phonevalues)){}else{tomostrar=menu.invalidPhoneError; allready=false;}
     
     if(menu.isValidEmail(emailtargetvalues) == true){emailready=true;}else{tomostrar=menu.invalidEmailError3;}
     
     
     if(emailsenderpassvalues.contains(" ") == false){}else{tomostrar=menu.spacesPasswordError2; emailready=false;}
     if(emailsenderpassvalues.length()>1){}else{tomostrar=menu.invalidPasswordError2; emailready=false;}
     
     
     if(menu.isValidEmail(emailsendervalues) == true){}else{tomostrar=menu.invalidGmailError1; emailready=false;}
     if( emailsendervalues.toLowerCase().contains("gmail.com") == true){}else{tomostrar=menu.notGmailError1; emailready=false;}
     
     // Either a valid phone or a complete e-mail setup is enough to save
     if(allready==true || emailready==true){tomostrar="";}
     
    
     if(tomostrar.equals("")){
     
     
      SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(menu.getApplicationContext());
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("senderemail", emailsendervalues);  menu.senderEmail=emailsendervalues;
      editor.putString("senderpsw", emailsenderpassvalues);  
      editor.putString("targetemail", emailtargetvalues);  menu.targetEmail=emailtargetvalues;
      editor.putString("telefono", phonevalues);  menu.phoneNumber=phonevalues;
      editor.apply();
     Toast.makeText(menu.getApplicationContext(), menu.changedMessage, Toast.LENGTH_LONG).show();
      
       new Handler().postDelayed(new MenuRestarter(this),1000);         
     }else{
     
     Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
     Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
     Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
    
     menu.showEmailSettingsDialog();
    
     }
 }
}
