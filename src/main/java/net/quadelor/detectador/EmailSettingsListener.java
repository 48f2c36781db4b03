/*
 * Validates and saves the alert contact settings when the dialog button is pressed. It reads the
 * sender address, sender password, receiver address and phone number from the four inputs, checks
 * them, writes them to default shared preferences and copies them into the menu activity's fields.
 * A valid phone alone, or a complete e-mail setup alone, is enough to save. Otherwise the message
 * of the last failing check is shown and the dialog is opened again.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class EmailSettingsListener implements DialogInterface.OnClickListener{
  final menu menu;
  final EditText gmailInput;
  final EditText passwordInput;
  final EditText receiverInput;
  final EditText phoneInput;
  
  EmailSettingsListener(menu menu, EditText gmailInput, EditText passwordInput, EditText receiverInput, EditText phoneInput){
  this.menu = menu;
  this.gmailInput = gmailInput;
  this.passwordInput = passwordInput;
  this.receiverInput = receiverInput;
  this.phoneInput = phoneInput;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
     
     // Addresses are lowercased before they are checked and stored, while the password and phone
     // keep their case.
     String emailsendervalues = gmailInput.getText().toString().toLowerCase();
     String emailsenderpassvalues = passwordInput.getText().toString();
     String emailtargetvalues = receiverInput.getText().toString().toLowerCase();
     String phonevalues = phoneInput.getText().toString();
     String tomostrar="";
     boolean phoneready=false;
     boolean emailready=false;
     // The phone is ready only if it has no spaces, more than one character and digits only. Each
     // failing check overwrites tomostrar, so when several checks fail, the latest message is
     // kept.
     if(phonevalues.contains(" ") == false){phoneready=true;}else{tomostrar=menu.spacesPasswordError4;}
     if(phonevalues.length()>1){}else{tomostrar=menu.invalidPasswordError4; phoneready=false;}
     
     // Keeping only digits and comparing the result with the input rejects any other character.
     // For example, "+50212" becomes "50212", differs from the input and gives invalidPhoneError.
     String phonevalues_cornum = phonevalues.replaceAll("[^0123456789]", "");
     if(phonevalues_cornum.toLowerCase().equals(phonevalues)){}else{tomostrar=menu.invalidPhoneError; phoneready=false;}
     
     // E-mail readiness can only start here: an invalid receiver leaves emailready false even when
     // the later sender checks pass.
     if(menu.isValidEmail(emailtargetvalues) == true){emailready=true;}else{tomostrar=menu.invalidEmailError3;}
     
     
     if(emailsenderpassvalues.contains(" ") == false){}else{tomostrar=menu.spacesPasswordError2; emailready=false;}
     if(emailsenderpassvalues.length()>1){}else{tomostrar=menu.invalidPasswordError2; emailready=false;}
     
     
     // The sender checks run last, so their messages replace all earlier ones. For example, a bad
     // phone plus a non-gmail sender shows notGmailError1.
     if(menu.isValidEmail(emailsendervalues) == true){}else{tomostrar=menu.invalidGmailError1; emailready=false;}
     if( emailsendervalues.toLowerCase().contains("gmail.com") == true){}else{tomostrar=menu.notGmailError1; emailready=false;}
     
     // Either a valid phone or a complete e-mail setup is enough to save
     if(phoneready==true || emailready==true){tomostrar="";}
     
    
     // On success all four inputs are stored and mirrored into the menu, including the values of
     // the side that did not pass.
     if(tomostrar.equals("")){
     
     
      SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(menu.getApplicationContext());
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("senderemail", emailsendervalues);  menu.senderEmail=emailsendervalues;
      editor.putString("senderpsw", emailsenderpassvalues);  
      editor.putString("targetemail", emailtargetvalues);  menu.targetEmail=emailtargetvalues;
      editor.putString("telefono", phonevalues);  menu.phoneNumber=phonevalues;
      editor.apply();
     Toast.makeText(menu.getApplicationContext(), menu.changedMessage, Toast.LENGTH_LONG).show();
      
       // MenuRestarter finishes and relaunches the menu one second later, after the confirmation
       // toast has appeared.
       new Handler().postDelayed(new MenuRestarter(this),1000);         
     }else{
     
     // The three identical long toasts queue one after another, so the error stays on screen about
     // three times as long.
     Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
     Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
     Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
    
     // Reopening the dialog lets the user correct the values.
     menu.showEmailSettingsDialog();
    
     }
 }
}
