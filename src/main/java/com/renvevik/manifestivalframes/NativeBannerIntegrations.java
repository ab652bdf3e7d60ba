package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads a native ad and, when one arrives, shows it in a FrameLayout of the calling screen.
 */
public class NativeBannerIntegrations {
    public static String ad_Banner_unit_2 = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Asks for a native ad for adUnitId; a loaded ad is inflated from layout, filled and shown in
     * the FrameLayout frameLayoutId. No caller shows what flag means; it is kept as given.
     */
    public void nativeAdMobCalled(final Activity activity, String adUnitId, final int frameLayoutId, final int layout, boolean flag) {
        AdLoader adLoader = new AdLoader.Builder (activity, adUnitId)
                .forUnifiedNativeAd (new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener () {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater ().inflate (layout, null);
                        TextView headline = (TextView) adView.findViewById (R.id.ad_headline);
                        headline.setText (unifiedNativeAd.getHeadline ());
                        adView.setHeadlineView (headline);
                        adView.setNativeAd (unifiedNativeAd);
                        FrameLayout frameLayout = (FrameLayout) activity.findViewById (frameLayoutId);
                        frameLayout.removeAllViews ();
                        frameLayout.addView (adView);
                    }
                }).build ();
        adLoader.loadAd (new AdRequest.Builder ().build ());
    }
}
