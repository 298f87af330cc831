/*
 * Handles failure of an AdMob native load into a TemplateView. It hides the template and switches
 * to a card loader on the host, reusing the same container, shimmer and card views. A successful
 * load only reaches the base AdListener.
 */
package app.ads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;

public class TertiaryTemplateLoadListener extends AdListener {

    public final AdsMainActivity host;
    public final TemplateView templateView;
    public final View viewContainer;
    public final RelativeLayout adsShimmer;
    public final CardView adsCardContainer;

    public TertiaryTemplateLoadListener(AdsMainActivity host, TemplateView templateView, View container, RelativeLayout shimmer, CardView card) {
        this.host = host;
        this.templateView = templateView;
        this.viewContainer = container;
        this.adsShimmer = shimmer;
        this.adsCardContainer = card;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        templateView.setVisibility(View.GONE);
        // The template's type name picks the fallback: "small_template" goes to
        // loadFbNativeBannerCard3, and every other name goes to loadFbNativeCard3.
        if (templateView.getTemplateTypeName().equals("small_template")) {
            host.loadFbNativeBannerCard3(viewContainer, adsShimmer, adsCardContainer);
        } else {
            host.loadFbNativeCard3(viewContainer, adsShimmer, adsCardContainer);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
