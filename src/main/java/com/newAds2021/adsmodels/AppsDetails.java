/*
 * Immutable holder for one more-apps entry: the single constructor assigns every field once, and
 * because all fields are final an entry never changes after it is built.
 */
package com.newAds2021.adsmodels;

/**
 * One entry of the more-apps list that is stored beside the in-house ads.
 */
public class AppsDetails {
    private final String ihads_id;
    private final String icon;
    private final String title;
    private final String applink;
    /**
     * showad is the only value that is not text; the open mode and the button text are kept as
     * plain strings.
     */
    private final boolean showad;
    private final String desc;
    private final String openin;
    private final String buttontext;

    public AppsDetails(String ihads_id, String icon, String title, String applink, boolean showad, String desc, String openin, String buttontext) {
        this.ihads_id = ihads_id;
        this.icon = icon;
        this.title = title;
        this.applink = applink;
        this.showad = showad;
        this.desc = desc;
        this.openin = openin;
        this.buttontext = buttontext;
    }
}
