// Stand-in for the Google Mobile Ads SDK's AdRequest (ad services are not rebuilt here).
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, as the stand-in reaches no network. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
