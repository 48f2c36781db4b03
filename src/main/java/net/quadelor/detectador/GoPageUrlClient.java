/*
 * Intercepts every URL the page tries to load. Links starting with "intent:gopage_", in any letter
 * case, have that prefix cut off and the rest opened with ACTION_VIEW; all other URLs are dropped.
 */
package net.quadelor.detectador;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

class GoPageUrlClient extends juegoproximidad.JsWebViewClient{
  final juegoproximidad activity;
  
  GoPageUrlClient(juegoproximidad activity){
  // An inner class of juegoproximidad can only be built with an enclosing instance, which this
  // qualified super call supplies.
  activity.super();
  this.activity = activity;
  }
  
  @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    
	    
		if(url.toLowerCase().startsWith("intent:gopage_")){
		String endURL = url.substring("intent:gopage_".length());
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(endURL));
		activity.startActivity(i);
	    }
	    
		return true;
    }
	}
