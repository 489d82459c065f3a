// Stand-in for the Google Mobile Ads SDK's AdView (ad services are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner slot in a layout; loading it reports a loaded banner at once and reaches no network. */
public class AdView extends View {
    private AdListener listener = new AdListener();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Nothing is checked here, while the SDK's AdView throws IllegalStateException when ad
        // size or unit id is unset.
        listener.onAdLoaded();
    }
}
