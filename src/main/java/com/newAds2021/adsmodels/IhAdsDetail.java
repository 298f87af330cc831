/*
 * Immutable record of one in-house ad. The constructor fills every field once, and each field is
 * read back through its own getter. Nothing is parsed or checked here, so counts, links and image
 * references stay exactly the strings they arrived as.
 */
package com.newAds2021.adsmodels;

/**
 * One in-house ad of the ads config's "IhAdsDetail" array. The JSON keys are the field names.
 */
public class IhAdsDetail {
    private final String ihads_id;
    private final boolean showad;
    private final String openin;
    private final String applink;
    private final boolean showreview;
    /**
     * Review and rating counts are text, not numbers, so a value such as a grouped or abbreviated
     * count reaches the view unchanged.
     */
    private final String reviewcount;
    private final boolean showrating;
    /**
     * showdouble is the flag AdsTest turns on to get the two-part banner whose halves alternate.
     */
    private final boolean showdouble;
    private final String ratingcount;
    private final String title;
    private final String subtitle;
    private final String icon;
    private final String extratext;
    private final String buttontext;
    private final String bigimage;
    private final String desc_title;
    private final String desc_text;

    /**
     * Takes all seventeen values by position; many neighbouring parameters share a type, so
     * swapping two of them still compiles and puts a value under the wrong field.
     */
    public IhAdsDetail(String ihads_id, boolean showad, String openin, String applink, boolean showreview,
                       String reviewcount, boolean showrating, boolean showdouble, String ratingcount, String title,
                       String subtitle, String icon, String extratext, String buttontext, String bigimage,
                       String desc_title, String desc_text) {
        this.ihads_id = ihads_id;
        this.showad = showad;
        this.openin = openin;
        this.applink = applink;
        this.showreview = showreview;
        this.reviewcount = reviewcount;
        this.showrating = showrating;
        this.showdouble = showdouble;
        this.ratingcount = ratingcount;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.extratext = extratext;
        this.buttontext = buttontext;
        this.bigimage = bigimage;
        this.desc_title = desc_title;
        this.desc_text = desc_text;
    }

    public String getIhads_id() {
        return ihads_id;
    }

    /**
     * Boolean getters use the get prefix rather than is, matching the field names one to one.
     */
    public boolean getShowad() {
        return showad;
    }

    public String getOpenin() {
        return openin;
    }

    public String getApplink() {
        return applink;
    }

    public boolean getShowreview() {
        return showreview;
    }

    public String getReviewcount() {
        return reviewcount;
    }

    public boolean getShowrating() {
        return showrating;
    }

    public boolean getShowdouble() {
        return showdouble;
    }

    public String getRatingcount() {
        return ratingcount;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getExtratext() {
        return extratext;
    }

    public String getButtontext() {
        return buttontext;
    }

    public String getBigimage() {
        return bigimage;
    }

    public String getDesc_title() {
        return desc_title;
    }

    public String getDesc_text() {
        return desc_text;
    }
}
