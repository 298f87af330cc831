/*
 * Binds a loaded native ad into the dialog's my_template view and makes that view visible. The
 * activity argument is accepted but not stored, so only the dialog is used.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

public class DialogNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Dialog dialog;

    public DialogNativeAdListener(AdsMainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView view = dialog.findViewById(R.id.my_template);
        view.setVisibility(View.VISIBLE);
        view.setNativeAd(nativeAd);
    }
}
