/*
 * Relaunches the menu activity of its EmailSettingsListener: it takes that activity's launching
 * intent, finishes the activity and starts the same intent, which gives a fresh menu.
 */
package net.quadelor.detectador;

import android.content.Intent;

class MenuRestarter implements Runnable{
  final EmailSettingsListener owner;
  
  MenuRestarter(EmailSettingsListener listener){
    owner = listener;
  }
  
  @Override
  public void run(){
        Intent myIntent = owner.menu.getIntent();
        owner.menu.finish();
        owner.menu.startActivity(myIntent); 
        
    }
}
