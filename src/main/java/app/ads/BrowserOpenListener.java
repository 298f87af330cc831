/*
 * Opens a link taken from the host's preferences in a custom tab when clicked, preferring Chrome
 * and falling back to any browser, then dismisses the dialog given at construction.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

public class BrowserOpenListener implements View.OnClickListener {

    public final AdsMainActivity host;
    public final Context context;
    public final Dialog dialog;

    public BrowserOpenListener(AdsMainActivity host, Context context, Dialog dialog) {
        this.host = host;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setInstantAppsEnabled(true);
            CustomTabsIntent customTabsIntent = builder.build();
            // Pinning the package makes the tab open in Chrome; if Chrome is absent, launchUrl
            // throws ActivityNotFoundException and the catch block retries without the package.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, Uri.parse(host.adsPrefs.updateTitle_fb()));
        } catch (ActivityNotFoundException e) {
            // Chrome is missing: launch the custom tab without a fixed package.
            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setInstantAppsEnabled(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(host.adsPrefs.updateTitle_fb()));
        }
        // Runs after either branch, so the dialog closes whether the tab opened through Chrome or
        // through the fallback.
        dialog.dismiss();
    }
}
