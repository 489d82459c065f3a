// Stand-in for the Google Mobile Ads SDK's AdListener (ad services are not rebuilt here).
package com.google.android.gms.ads;

/** Ad callbacks; each does nothing unless overridden. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
