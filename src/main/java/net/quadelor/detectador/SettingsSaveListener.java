/*
 * Validates the camera sensitivity dialog's frequency, tolerance and threshold inputs in that
 * order and stops at the first error. When all three pass, the values are saved to default shared
 * preferences and the menu restarts a second later. Otherwise the error is shown in a toast and
 * the dialog opens again.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

class SettingsSaveListener implements DialogInterface.OnClickListener{
  final menu menu;
  final EditText frequencyInput;
  final EditText toleranceInput;
  final EditText thresholdInput;
  
  SettingsSaveListener(menu menu, EditText frequencyInput, EditText toleranceInput, EditText thresholdInput){
  this.menu = menu;
  this.frequencyInput = frequencyInput;
  this.toleranceInput = toleranceInput;
  this.thresholdInput = thresholdInput;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
     
     String frecvalues = frequencyInput.getText().toString().toLowerCase();
     String movtollvalues = toleranceInput.getText().toString();
     String threshalues = thresholdInput.getText().toString().toLowerCase();
     // Keeping only digits and comparing the result with the input accepts whole non-negative
     // numbers only. For example, "2.5" becomes "25", differs from the input and gives the numeric
     // error.
     String frecvalues_cornum = frecvalues.replaceAll("[^0-9]", "");
     String movtollvalues_cornum = movtollvalues.replaceAll("[^0-9]", "");
     String threshalues_cornum = threshalues.replaceAll("[^0-9]", "");
     String tomostrar="";
     if(!frecvalues.equals("")){
     // Frequency must lie in 1 to 5. The checks go empty, then digits only, then range; for
     // example, "7" gives frequencyRangeError2.
     if(frecvalues.equals(frecvalues_cornum)){double frecvalues_int = Double.parseDouble(frecvalues); if(!(frecvalues_int>=1 && frecvalues_int<=5)){ tomostrar=menu.frequencyRangeError2; }  }else{ tomostrar=menu.frequencyNumericError; }  }else{ tomostrar=menu.frequencyEmptyError; }
     
     // Later fields are checked only while no error is set, so the message of the first failing
     // field is the one shown.
     if(tomostrar.equals("")){
     if(!movtollvalues.equals("")){
     // Tolerance must lie in 1 to 64; for example, "0" fails the range check.
     if(movtollvalues.equals(movtollvalues_cornum)){double movtollvalues_int = Double.parseDouble(movtollvalues); if(!(movtollvalues_int>=1 && movtollvalues_int<=64)){ tomostrar=menu.toleranceRangeError2; }  }else{ tomostrar=menu.toleranceNumericError; }  }else{ tomostrar=menu.toleranceEmptyError; }
     }
     if(tomostrar.equals("")){
     if(!threshalues.equals("")){
     // Threshold must lie in 10 to 40; for example, "9" gives thresholdRangeError.
     if(threshalues.equals(threshalues_cornum)){double threshalues_int = Double.parseDouble(threshalues); if(!(threshalues_int>=10 && threshalues_int<=40)){ tomostrar=menu.thresholdRangeError; }  }else{ tomostrar=menu.thresholdNumericError; }  }else{ tomostrar=menu.thresholdEmptyError; }
     }
     
     
     if(tomostrar.equals("")){
      SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(menu.getApplicationContext());
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("frecuencia", frecvalues);  menu.senderEmail=frecvalues;
      // Values are stored as typed, which means digits only by now, so "05" stays "05".
      editor.putString("tolerancia", movtollvalues);
      editor.putString("umbral", threshalues);  menu.targetEmail=threshalues;
      editor.apply();
      
      Toast.makeText(menu.getApplicationContext(), menu.changedMessage, Toast.LENGTH_LONG).show();
      
       // ActivityRestarter recreates the menu after one second, once the confirmation toast is up.
       new Handler().postDelayed(new ActivityRestarter(this),1000);         
     }else{
      
      // Three queued long toasts keep the error on screen about three times as long.
      Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
      Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
      Toast.makeText(menu.getApplicationContext(), tomostrar, Toast.LENGTH_LONG).show();
       
     // Reopens the dialog so the values can be corrected.
     menu.showCameraSensitivityDialog();
       
     }
    
     
     
 }
}
