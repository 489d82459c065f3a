/*
 * Shows a home screen with seven buttons, each opening one page activity, and runs a banner ad
 * plus a full-screen interstitial ad held in a static field. onCreate builds the interstitial with
 * a listener that requests a new ad whenever one closes, loads both units, and routes every button
 * to onClick. Each tap starts its page and then calls showInterstitial, which shows an ad only if
 * one is ready. loadInterstitial and showInterstitial read the static field, so onCreate must run
 * before either is called.
 */
package com.rennevel.landtwoguide;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.rennevel.landtwoguide.racingtips.R;

public class IsMainActivity extends AppCompatActivity implements View.OnClickListener {
	// Admob Interstital AD instance variable
	private static InterstitialAd interstitialAd;
	// Admob Banner AD instance variable
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.is_activity_default);
		Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

		// loading Interstital AD unit here
		interstitialAd = new InterstitialAd(this);
		// The unit id must be set before loadAd below, which uses it for the first request.
		interstitialAd.setAdUnitId(getString(R.string.admb_Interstital_Id));
		try {
			interstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Requesting a fresh ad as soon as one is closed keeps the next button tap
					// able to show an ad; without this only the first ad would ever appear.
					loadInterstitial();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					// A failed load is only logged and not retried here, so showInterstitial does
					// nothing until a later close triggers loadInterstitial.
					Log.e("INTERS", "onAdFailedToLoad - code:" + errorCode);
					super.onAdFailedToLoad(errorCode);
				}
			});
		} catch (Exception e) {
		}
		// loading Banner AD unit here
		adView = findViewById(R.id.adView0);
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

		// One empty request object serves both the interstitial and the banner.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		adView.loadAd(adRequest);

		findViewById(R.id.button).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		findViewById(R.id.button4).setOnClickListener(this);
		findViewById(R.id.button5).setOnClickListener(this);
		findViewById(R.id.button6).setOnClickListener(this);
		findViewById(R.id.button7).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_scrolling, menu);
		return true;
	}

	/**
	 * Ids outside the seven cases fall through and do nothing; button one builds its Intent
	 * directly while the others reuse the shared one, with the same effect.
	 */
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.button:
			startActivity(new Intent(this, IsMainwv_one.class));
			// The page is started before the ad check, so navigation never waits on whether an ad
			// has loaded.
			showInterstitial();
			break;
		case R.id.button2:
			intent.setClass(this, IsMainwv_two.class);
			startActivity(intent);
			showInterstitial();
			break;
		case R.id.button3:
			intent.setClass(this, IsMainwv_three.class);
			startActivity(intent);
			showInterstitial();
			break;
		case R.id.button4:
			intent.setClass(this, IsMainwv_four.class);
			startActivity(intent);
			showInterstitial();
			break;
		case R.id.button5:
			intent.setClass(this, IsMainwv_five.class);
			startActivity(intent);
			showInterstitial();
			break;
		case R.id.button6:
			intent.setClass(this, IsMainwv_six.class);
			startActivity(intent);
			showInterstitial();
			break;
		case R.id.button7:
			intent.setClass(this, IsMainwv_seven.class);
			startActivity(intent);
			showInterstitial();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Choosing No, or dismissing the dialog, keeps the activity open; only Yes calls finish.
		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(getString(R.string.exitMsg))
				.setMessage("Are you sure want to Exit?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}

						}).setNegativeButton("No", null).show();
	}

	/**
	 * The isLoaded guard keeps a ready but unshown ad from being replaced by a new request.
	 */
	public static void loadInterstitial() {
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			Log.d("INTERS", "LOADED & SHOW");
		}
	}

	public static void showInterstitial() {
		// When no ad is ready the call returns silently and the user simply sees the new page.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
}
