/*
 * Shows one guide page in a WebView under a banner ad. onCreate loads the banner, sets up zoom,
 * JavaScript and cache-first loading, installs myWebClientView and opens a fixed page. The client
 * keeps web links in the view, hands links ending in "/blank" to another app, and covers each load
 * with the prDialog progress dialog. Back walks the WebView history before closing.
 */
package com.rennevel.landtwoguide;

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
import com.rennevel.landtwoguide.racingtips.R;

public class IsMainwv_five extends AppCompatActivity {
	private WebView webView;
	private AdView adView;
	/**
	 * Dialog for the page now loading; null until the first onPageStarted, then replaced on each
	 * new page.
	 */
	ProgressDialog prDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_ctrl_five);

		adView = findViewById(R.id.adView5);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.d("Admob BANNER", "Status: Banner onAdClosed");
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + errorCode);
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

		webView = findViewById(R.id.webView5);
		webView.setWebViewClient(new myWebClientView());
		webView.setClickable(false);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(true);

		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// A cached copy is used even when stale; the network is used only when nothing is cached.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.loadUrl("https://apk.guidehost.example/newBadlandtwoGuide/cst_5/index.html");
	}

	// WEBVIEW BACKPRESS HANDLING
	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down half of Back is handled and consumed, so one press steps back one
		// history entry and only an empty history closes the activity.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				return true;
			}
		return super.onKeyDown(keyCode, event);
	}

	// LINKS ENDING IN "/blank" OPEN EXTERNALLY, OTHER WEB LINKS LOAD HERE
	private class myWebClientView extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null
					&& (url.startsWith("http://") || url.startsWith("https://"))) {
				// Text after the final slash: a URL ending in /tips/blank gives "blank", while a
				// trailing slash gives an empty string and the page loads here.
				String lastSegment = url.substring(url.lastIndexOf("/") + 1);

				if (lastSegment.equals("blank")) {
					try {
						// Removing "/blank" turns .../tips/blank into .../tips for ACTION_VIEW; if
						// no app can open it, the exception is caught and the tap does nothing.
						String targetUrl = url.replace("/" + lastSegment, "");
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(targetUrl));
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
				} else {
					webView.loadUrl(url);
				}

				// True stops the WebView loading the URL itself, since both branches handled it;
				// non-web schemes return false and are left to the WebView.
				return true;
			}
			return false;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Dismissing the old dialog first stops redirects or quick taps from stacking dialogs.
			if (prDialog != null)
				prDialog.dismiss();
			prDialog = new ProgressDialog(IsMainwv_five.this);
			prDialog.setMessage("Loading ...");
			prDialog.show();
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (prDialog != null)
				prDialog.dismiss();
		}
	}
}
