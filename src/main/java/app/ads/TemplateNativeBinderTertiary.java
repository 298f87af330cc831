/*
 * Binds each loaded native ad into the template view given at construction, after making both that
 * template and its outer container visible. The activity argument is not kept, so the listener
 * depends only on these two views.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;

public class TemplateNativeBinderTertiary implements NativeAd.OnNativeAdLoadedListener {

    public final View viewContainer;
    public final TemplateView templateView;

    public TemplateNativeBinderTertiary(AdsMainActivity adsMainActivity, View container, TemplateView templateView) {
        this.viewContainer = container;
        this.templateView = templateView;
    }

    @Override
    public void onNativeAdLoaded(NativeAd loadedNativeAd) {
        viewContainer.setVisibility(View.VISIBLE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setNativeAd(loadedNativeAd);
    }
}
