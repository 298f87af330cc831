package com.draledor.web.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.ads.LinkOpeningWebViewClient;
import app.base.BaseActivity;

import com.webseries.review.ullu.web.series.R;

/**
 * Shows the page of the "URL" extra; links followed on it open in the same view.
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LinkOpeningWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
