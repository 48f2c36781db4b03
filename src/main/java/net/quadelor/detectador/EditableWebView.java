/*
 * A WebView that reports itself as a text editor, so the input method system treats it as editable
 * and can show the soft keyboard for it.
 */
package net.quadelor.detectador;

import android.content.Context;
import android.webkit.WebView;

class EditableWebView extends WebView{
  final juegoproximidad owner;
  
  EditableWebView(juegoproximidad activity, Context context){
    super(context);
    owner = activity;
  }
  
  @Override
  public boolean onCheckIsTextEditor(){
    return true;
  }
}
