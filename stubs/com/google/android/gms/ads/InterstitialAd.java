/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever served. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Never loaded: no ad is served. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
