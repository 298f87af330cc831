/* Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports no fill on the main looper, unlike the SDK, which requests an ad.
     */
    public void loadAd() {
        MaxError.postNoFill(new MaxError.NoFillListener() {
            @Override
            public void onNoFill(MaxError error) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public void destroy() {
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }
}
