/*
 * A dialog click listener that runs no code, so pressing its button does nothing beyond what the
 * dialog itself does.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener{
  final juegoproximidad activity;
  
  EmptyClickListener(juegoproximidad activity){
    this.activity = activity;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
     
     
 }
}
