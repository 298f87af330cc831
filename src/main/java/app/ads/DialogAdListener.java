/*
 * When the AdMob native ad in a dialog fails to load, switches to Facebook, but only if the
 * native-3 Facebook flag is set. The dialog template's type name picks the format. A successful
 * load does nothing here.
 */
package app.ads;

import android.app.Dialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.newAds2021.nativeadtemplate.TemplateView;
import com.webseries.review.ullu.web.series.R;

public class DialogAdListener extends AdListener {
    public final AdsMainActivity activity;
    public final Dialog dialog;

    public DialogAdListener(AdsMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (activity.adsPrefs.showNative3_fb()) {
            TemplateView templateView = dialog.findViewById(R.id.my_template);
            String templateType = templateView.getTemplateTypeName();
            // The name "small_template" gets the Facebook native banner; any other type name gets
            // the full Facebook native ad.
            if (templateType.equals("small_template")) {
                activity.loadFbNativeBanner3InDialog(dialog);
            } else {
                activity.loadFbNativeInDialog(dialog);
            }
        }
    }
}
