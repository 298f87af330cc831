/*
 * Inflates one native-ad layout into itself once, in the constructor, and later fills that
 * layout's headline, body and call-to-action texts from an ad.
 */
package com.newAds2021.nativeadtemplate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.webseries.review.ullu.web.series.R;

/**
 * Shows a native ad in the template layout that the layout attribute gnt_template_type names:
 * the small or the medium template.
 */
public class TemplateView extends FrameLayout {
    private final int templateType;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView);
        // Without the attribute the medium template is used, so templateType always names a layout
        // resource.
        templateType = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_medium_template_view);
        // Recycle only after the value is read; the TypedArray must not be used afterwards.
        attributes.recycle();
        LayoutInflater.from(context).inflate(templateType, this);
    }

    public String getTemplateTypeName() {
        // Any layout other than the small one, including a custom one, reports medium_template.
        return templateType == R.layout.gnt_small_template_view ? "small_template" : "medium_template";
    }

    public void setNativeAd(NativeAd nativeAd) {
        ((TextView) findViewById(R.id.primary)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.cta)).setText(nativeAd.getCallToAction());
    }
}
