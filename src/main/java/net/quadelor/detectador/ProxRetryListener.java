/*
 * Dialog button listener that passes the click on to juegoproximidad's confirmRemovePoints; the
 * dialog and the index are not used.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;

class ProxRetryListener implements DialogInterface.OnClickListener{
  final juegoproximidad activity;
  
  ProxRetryListener(juegoproximidad activity){
  this.activity = activity;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
        activity.confirmRemovePoints();
   }
}
