/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails with no fill, posted to the main looper; the SDK requests an ad.
     */
    public void loadAd() {
        MaxError.postNoFill(new MaxError.NoFillListener() {
            @Override
            public void onNoFill(MaxError error) {
                listener.onNativeAdLoadFailed(adUnitId, error);
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
