/* Stand-in for androidx.browser's CustomTabsIntent: the app builds the tab's intent itself and
 * wraps it with the (Intent, Bundle) constructor, which the served library keeps package-private. */
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    /** Opens the URL with the intent; throws ActivityNotFoundException when nothing handles it. */
    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        ContextCompat.startActivity(context, intent, startAnimationBundle);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);
        private boolean instantAppsEnabled = true;

        public Builder setInstantAppsEnabled(boolean enabled) {
            instantAppsEnabled = enabled;
            return this;
        }

        public CustomTabsIntent build() {
            Bundle session = new Bundle();
            BundleCompat.putBinder(session, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", instantAppsEnabled);
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            return new CustomTabsIntent(intent, null);
        }
    }
}
