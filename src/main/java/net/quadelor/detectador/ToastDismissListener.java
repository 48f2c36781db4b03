/*
 * Handles the cancel button of a menu dialog: it dismisses the dialog, shows the menu's
 * notChangedMessage toast and returns to the main menu through showMainMenu.
 */
package net.quadelor.detectador;

import android.content.DialogInterface;
import android.widget.Toast;

class ToastDismissListener implements DialogInterface.OnClickListener{
  final menu menu;
  
  ToastDismissListener(menu menu){
    this.menu = menu;
  }
  
  @Override
    public void onClick(DialogInterface dialog, int idx) {
    
       dialog.dismiss();
       Toast.makeText(menu.getApplicationContext(), menu.notChangedMessage, Toast.LENGTH_LONG).show();
       
       menu.showMainMenu();
       
       }
}
