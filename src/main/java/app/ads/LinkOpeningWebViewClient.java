/*
 * Keeps every link inside the same WebView: shouldOverrideUrlLoading loads the requested string
 * into the view itself and returns true, so the WebView does not handle the navigation on its own.
 */
package app.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.MalformedURLException;
import java.net.URL;

public class LinkOpeningWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String urlNewString) {
        super.shouldOverrideUrlLoading(webView, urlNewString);
        URL url;
        try {
            url = new URL(urlNewString);
            url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        webView.loadUrl(urlNewString);
        return true;
    }
}
