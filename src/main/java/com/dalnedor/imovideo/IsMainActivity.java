/*
 * Home screen with a banner and seven buttons, each of which opens its own web-page screen. A
 * single interstitial ad is kept in a static field. onCreate creates that ad, attaches its
 * listener and starts the first load. A button press starts the chosen screen and then shows the
 * ad if one is ready. Closing the ad calls loadInterstitial, so a new ad is requested after every
 * showing, and the back key asks for confirmation before the activity finishes.
 */
package com.dalnedor.imovideo;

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

public class IsMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so the static loadInterstitial and showInterstitial can reach it. It is assigned in
     * onCreate, so those methods assume onCreate has already run.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Bottom banner, found by id in onCreate and loaded with the same request object as the
     * interstitial.
     */
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_default);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Each run of onCreate replaces the static ad with a new one bound to this activity
        // instance.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.is_inters));

        // Any exception thrown while attaching the listener is caught and dropped, so the banner
        // setup below still runs.
        try {
            interstitialAd.setAdListener(new AdListener() {

                @Override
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
                    // Asking for the next ad as soon as this one closes keeps one ready for the
                    // following press; loadInterstitial skips the request if an ad is already
                    // loaded.
                    IsMainActivity.loadInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("INTERS", "onAdFailedToLoad - code:" + errorCode);
                    super.onAdFailedToLoad(errorCode);
                }
            });
        } catch (Exception e) {

        }

        adView = findViewById(R.id.adView0);
        // This banner listener only logs each event and keeps the default handling.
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
        // One request is built and passed to both loads. The interstitial listener is attached
        // before loadAd, so a failed first load still reaches onAdFailedToLoad.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        adView.loadAd(adRequest);
        // All seven buttons share this activity as their listener, and onClick tells them apart by
        // view id.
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
    @Override
    public void onClick(View v) {
        // Every case except the first reuses this intent, and the first builds its own. An id
        // outside the seven buttons matches no case, so that press does nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.button:
                startActivity(new Intent(this,IsMainwv_one.class));
                // showInterstitial runs after startActivity, so a loaded ad appears over the newly
                // started screen. If no ad is loaded, the press only navigates.
                showInterstitial();
                break;
            case R.id.button2:
                intent.setClass(IsMainActivity.this, IsMainwv_two.class);
                startActivity(intent);
                showInterstitial();
                break;
            case R.id.button3:
                intent.setClass(IsMainActivity.this, IsMainwv_three.class);
                startActivity(intent);
                showInterstitial();
                break;
            case R.id.button4:
                intent.setClass(IsMainActivity.this, IsMainwv_four.class);
                startActivity(intent);
                showInterstitial();
                break;
            case R.id.button5:
                intent.setClass(IsMainActivity.this, IsMainwv_five.class);
                startActivity(intent);
                showInterstitial();
                break;
            case R.id.button6:
                intent.setClass(IsMainActivity.this, IsMainwv_six.class);
                startActivity(intent);
                showInterstitial();
                break;

            case R.id.button7:
                intent.setClass(IsMainActivity.this, IsMainwv_seven.class);
                startActivity(intent);
                showInterstitial();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. The Yes button finishes the activity, and No
        // has no listener, so the dialog just closes and the screen stays.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure want to Exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IsMainActivity.this.finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }
    /**
     * Requests a new interstitial only when none is loaded, so an ad that is ready to show is not
     * replaced by a new request.
     */
    public static void loadInterstitial(){
        if(!interstitialAd.isLoaded()){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            Log.d("INTERS", "LOADED & SHOW");
        }
    }
    /**
     * Shows the ad only after loading has completed. While a load is pending, or after it failed,
     * the call does nothing, so navigation never waits for an ad.
     */
    public static void showInterstitial(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
