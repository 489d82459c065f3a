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
	private WebView towebView;
	private AdView adeBanns;
	ProgressDialog prDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_ctrl_five);

		adeBanns = findViewById(R.id.adView5);
		adeBanns.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.d("Admob BANNER", "Status: Banner onAdClosed");
				super.onAdClosed();
			}

			@Override
			public void onAdFailedToLoad(int i) {
				Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + i);
				super.onAdFailedToLoad(i);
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
		adeBanns.loadAd(adRequest);

		towebView = findViewById(R.id.webView5);
		towebView.setWebViewClient(new myWebClientView());
		towebView.setClickable(false);
		towebView.setHorizontalScrollBarEnabled(true);
		towebView.setVerticalScrollBarEnabled(true);

		towebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		towebView.getSettings().setSupportZoom(true);
		towebView.getSettings().setBuiltInZoomControls(true);
		towebView.getSettings().setJavaScriptEnabled(true);
		towebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		towebView.loadUrl("https://apk.guidehost.example/newBadlandtwoGuide/cst_5/index.html");
	}

	// WEBVIEW BACKPRESS HANDLING
	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN)
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (towebView.canGoBack()) {
					towebView.goBack();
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
				String xurl = url.substring(url.lastIndexOf("/") + 1);

				if (xurl.equals("blank")) {
					try {
						String s = url.replace("/" + xurl, "");
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(s));
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
				} else {
					towebView.loadUrl(url);
				}

				return true;
			}
			return false;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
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
