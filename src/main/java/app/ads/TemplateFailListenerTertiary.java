/*
 * On a failed native load, finds the host's my_template view at that moment, hides it, and falls
 * back to a third-slot loader chosen by the template's type.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

public class TemplateFailListenerTertiary extends AdListener {

    public final AdsMainActivity host;

    public TemplateFailListenerTertiary(AdsMainActivity adsMainActivity) {
        this.host = adsMainActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        TemplateView templateView = host.findViewById(R.id.my_template);
        templateView.setVisibility(View.GONE);
        // A template typed "small_template" falls back to loadFbNativeBanner3; any other type
        // falls back to loadFbNativeAd3.
        if (templateView.getTemplateTypeName().equals("small_template")) {
            host.loadFbNativeBanner3();
        } else {
            host.loadFbNativeAd3();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
