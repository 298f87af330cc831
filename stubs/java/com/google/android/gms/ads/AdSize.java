/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize LARGE_BANNER = new AdSize();

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
