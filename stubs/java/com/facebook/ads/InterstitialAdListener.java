/* Stand-in for the Audience Network SDK, which no registry here serves: no ad ever fills. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
