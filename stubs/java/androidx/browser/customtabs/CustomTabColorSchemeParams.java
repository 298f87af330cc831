/* Stand-in for androidx.browser's CustomTabColorSchemeParams, which no registry here serves. */
package androidx.browser.customtabs;

public final class CustomTabColorSchemeParams {
    public static final class Builder {
    }
}
