/*
 * Reacts to a third-slot AdMob native template load. Success makes the passed container visible.
 * Failure hides the activity's my_template view through Helpers and hands the same container to
 * one of two Facebook fallbacks on the activity.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

import app.base.util.helpers.Helpers;

public class AdmobTemplateListenerTertiary extends AdListener {
    public final AdsMainActivity activity;
    public final View container;

    public AdmobTemplateListenerTertiary(AdsMainActivity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The template is looked up in the activity's whole view tree, not inside container.
        TemplateView view = activity.findViewById(R.id.my_template);
        // A true result picks the Facebook native banner, otherwise the full native ad, both in
        // this container.
        if (Helpers.applyTemplateVisibility(view, View.GONE, "small_template")) {
            activity.showFbNativeBanner3(container);
        } else {
            activity.showFbNativeAd3(container);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        container.setVisibility(View.VISIBLE);
    }
}
