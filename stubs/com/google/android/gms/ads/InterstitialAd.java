// Stand-in for the Google Mobile Ads SDK's InterstitialAd (ad services are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that loads at once without a network; showing it uses it up and reports it
 * opened and then closed, as a blank ad that is closed at once.
 */
public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Every unit id is served alike: there is no ad server to ask. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No unit id is needed here; the SDK throws IllegalStateException when loadAd runs before
     * setAdUnitId.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
