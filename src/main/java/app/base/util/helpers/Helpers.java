/*
 * Static helpers for intents, custom tabs, native ad loading and template visibility. They hold no
 * state.
 */
package app.base.util.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;

import com.draledor.web.model.GameModel;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.newAds2021.nativeadtemplate.TemplateView;

/**
 * Small steps that several screens repeat, each kept once.
 */
public class Helpers {
    /**
     * The binder goes into a new Bundle that is merged into the intent's extras, so existing
     * extras stay unless they use the same key.
     */
    public static void putSessionBinder(String key, IBinder binder, Intent intent) {
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, key, binder);
        intent.putExtras(extras);
    }

    /** Opens the tile's link with the tabs intent that has no browser package set. */
    public static void openFallback(GameModel model, CustomTabsIntent customTabsIntent, Context context) {
        customTabsIntent.launchUrl(context, Uri.parse(model.getLink_url()));
    }

    public static void loadAdLoader(AdLoader adLoader) {
        // Each call sends a plain default request, with no added targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static boolean applyTemplateVisibility(TemplateView templateView, int visibility, String templateType) {
        // The visibility is always set, even when the type does not match. For example, GONE with
        // "small_template" hides the view and returns true only for the small template.
        templateView.setVisibility(visibility);
        return templateView.getTemplateTypeName().equals(templateType);
    }
}
