// Stand-in for Google Mobile Ads' interstitial: there is no ad network here, so nothing loads,
// and show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Ignored here, so onAdLoaded and onAdClosed never fire, unlike the library.
     */
    public void setAdListener(AdListener listener) {
    }

    /**
     * Always false here, whereas the library returns true once an ad has loaded; checking this
     * before show() never shows one.
     */
    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }
}
