/* Stand-in for androidx.browser's CustomTabColorSchemeParams: the app builds the tab's intent itself and wraps it with
 * the (Intent, Bundle) constructor, which the served library keeps package-private. */
package androidx.browser.customtabs;

public final class CustomTabColorSchemeParams {
    public static final class Builder {
    }
}
