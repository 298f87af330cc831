/*
 * Second-slot twin of the first template listener. A load failure hides my_template and calls
 * showFbNativeBanner2 or showFbNativeAd2, and a success makes the given view visible.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.webseries.review.ullu.web.series.R;

import app.base.util.helpers.Helpers;

public class AdmobTemplateListenerSecondary extends AdListener {

    public final AdsMainActivity host;
    public final View view;

    public AdmobTemplateListenerSecondary(AdsMainActivity host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The boolean from applyTemplateVisibility, called with GONE and small_template, is the
        // only thing that decides between the native banner and the full native ad.
        if (Helpers.applyTemplateVisibility(host.findViewById(R.id.my_template), View.GONE, "small_template")) {
            host.showFbNativeBanner2(view);
        } else {
            host.showFbNativeAd2(view);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        view.setVisibility(View.VISIBLE);
    }
}
