/*
 * Reacts to load events for the first AdMob native template. A success makes the given view
 * visible. A failure hides my_template and falls back to a Facebook native ad for the same view.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.webseries.review.ullu.web.series.R;

import app.base.util.helpers.Helpers;

public class AdmobTemplateListener extends AdListener {

    public final AdsMainActivity host;
    public final View view;

    public AdmobTemplateListener(AdsMainActivity host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The call sets my_template to GONE; a true result picks showFbNativeBanner1, and false
        // picks showFbNativeAd1.
        if (Helpers.applyTemplateVisibility(host.findViewById(R.id.my_template), View.GONE, "small_template")) {
            host.showFbNativeBanner1(view);
        } else {
            host.showFbNativeAd1(view);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        view.setVisibility(View.VISIBLE);
    }
}
