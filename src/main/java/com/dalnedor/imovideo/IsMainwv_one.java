/*
 * Screen opened by the home screen's first button: a banner ad, then a WebView that loads a fixed
 * start page. onCreate loads the banner and sets up the WebView with the inner client. That client
 * decides for each http or https link whether to load it in place or hand it to another app when
 * it ends in "/blank". It also shows a loading dialog held in the shared prDialog field. The back
 * key pages back through the WebView before the screen closes.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IsMainwv_one extends AppCompatActivity {

    private WebView webView;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_ctrl_one);
        adView = findViewById(R.id.adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                Log.d("Admob BANNER", "Status: Banner onAdClosed");
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("Admob BANNER",
                        "Status: Banner onAdFailedToLoad " + errorCode);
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
        webView=findViewById(R.id.webView);
        // Set before loadUrl so the start page is covered by the loading dialog and later clicks
        // reach this client.
        webView.setWebViewClient(new myWebClientView());
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // With LOAD_CACHE_ELSE_NETWORK a cached copy wins whenever one exists, even a stale one;
        // otherwise the page comes from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("https://pages.example/freechattingimovideo/1/index.html");

    }
    ProgressDialog prDialog;
    private class myWebClientView extends WebViewClient {
        /**
         * Claims every http and https URL by returning true. A null URL or another scheme returns
         * false and falls back to the WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            boolean handled = false;
            if(url != null && (url.startsWith("http://") || url.startsWith("https://"))){
                // The part after the last slash: "/a/blank" gives "blank", and a URL ending in "/"
                // gives an empty string that loads in place.
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);
                if(lastSegment.equals("blank")){
                    // Links ending in "/blank" open outside the app
                    try{
                        // String.replace drops every "/blank" in the URL, so "/a/blank" becomes
                        // "/a" before it is passed on.
                        String targetUrl = url.replace("/"+lastSegment,"");
                        final Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse(targetUrl));
                        startActivity(intent);
                    }catch (ActivityNotFoundException e) {
                    }
                }else{
                    webView.loadUrl(url);
                }
                // Also true after a failed hand-off, which leaves the WebView on its current page.
                handled = true;
            }
            return handled;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);

            // Removing the earlier dialog first means only one shows when pages start back to
            // back.
            if(prDialog != null){
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(IsMainwv_one.this);
            prDialog.setMessage("Loading ...");
            prDialog.show();
        }
        @Override
        public void onPageFinished(WebView view, String url){
            super.onPageFinished(view, url);

            if(prDialog != null){
                prDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event)
    {
        // Only key-down back presses are handled: one page back if the WebView has history,
        // otherwise finish, returning true so the default back action does not also run.
        if (event.getAction()==KeyEvent. ACTION_DOWN) switch (code)
        {
            case KeyEvent.KEYCODE_BACK:
                if (webView.canGoBack())
                {
                    webView.goBack();
                }
                else finish();
                return true;
        }
        return super.onKeyDown(code, event);
    }
}
