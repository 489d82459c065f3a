/*
 * Shows one remote page in a WebView next to an ad banner, both set up once in onCreate. The inner
 * client keeps http and https links inside the view, except links whose last path segment is
 * "blank", which go to an outside app. It also shows a progress dialog from each page start until
 * that page finishes. prDialog is the only state those two callbacks share.
 */
package com.dalnedor.imovideo;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;

public class IsMainwv_six extends AppCompatActivity {

	private WebView webView;
	ProgressDialog prDialog;
	private com.google.android.gms.ads.AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_ctrl_six);
		
	 	// Ads admob
		
		adView=findViewById(R.id.adView6);
  		
  		adView.setAdListener(new com.google.android.gms.ads.AdListener() {
       	    @Override
      	    public void onAdClosed() {
      	    	Log.d("Admob BANNER", "Status: Banner onAdClosed");
      	        super.onAdClosed();
      	    }
               @Override
              public void onAdFailedToLoad(int errorCode) {
              	Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad "+errorCode);
                  super.onAdFailedToLoad(errorCode);
              }
      	    @Override
      	    public void onAdOpened() {
      	    	Log.d("Admob BANNER", "Status: Banner onAdOpened");
      	        super.onAdOpened();
      	    }
      	    @Override
      	    public void onAdLeftApplication() {
      	    	Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
      	        super.onAdLeftApplication();
      	    }
      	});

		 AdRequest adRequest = new AdRequest.Builder().build();
	     adView.loadAd(adRequest);
	    

		webView = findViewById(R.id.webView6);
		webView.setWebViewClient(new myWebClientView());
		webView.setClickable(false);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
		// network only when there is none, so changes to the page may not appear right away.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		
		webView.loadUrl("https://pages.example/freechattingimovideo/6/index.html");

	}

	
  private class myWebClientView extends WebViewClient {
	  @Override
	// Open in External Browser when the link ends with "/blank"
	public boolean shouldOverrideUrlLoading(WebView view, final String url) {
		boolean urlHandled = false;
		if(url != null && (url.startsWith("http://") || url.startsWith("https://"))){		
		     String lastSegment = url.substring(url.lastIndexOf("/")+1);
		     if(lastSegment.equals("blank")){
		    	 try{
		    		 final String targetUrl = url.replace("/"+lastSegment, "");
		    		  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
			          startActivity(intent);
		         } catch (final ActivityNotFoundException e) {
	             }
		     }
		     else
		     {
		        webView.loadUrl(url);	
		     }
		    urlHandled = true;
		} 
		return urlHandled;
	}
	  
	  /**
	   * A dialog left from an earlier page is dismissed before prDialog is replaced, so a redirect
	   * never leaves an older dialog on screen with no reference to close it.
	   */
	  @Override 
	  public void onPageStarted(WebView view, String url, Bitmap favicon) { 
		  super.onPageStarted(view, url, favicon); 
		  if (prDialog != null) { 
			  prDialog.dismiss(); 
		  } 
		  prDialog = new ProgressDialog(IsMainwv_six.this); 
	      prDialog.setMessage("Loading ..."); 
	      prDialog.show(); 
	  }
	  
	  @Override 
	  public void onPageFinished(WebView view, String url) {
	      super.onPageFinished(view, url); 
	      if (prDialog != null) { 
	    	  prDialog.dismiss(); 
	      } 
	  }
	 
  }  // end myWebClientView

 
/**
 * Only the back key's ACTION_DOWN is consumed. It steps back through the WebView history, or
 * finishes the activity once there is no history left, and any other key or event goes to the
 * default handling.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (event.getAction() == KeyEvent.ACTION_DOWN) {
		switch (keyCode) {
		             
		case KeyEvent.KEYCODE_BACK:
		if(webView.canGoBack()){
			webView.goBack();
		  }else{
		   finish();
		  }
		 return true;       
		}
	}
		return super.onKeyDown(keyCode, event);
}

}
