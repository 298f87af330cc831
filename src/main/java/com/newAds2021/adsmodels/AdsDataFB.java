package com.newAds2021.adsmodels;

/**
 * The Audience Network settings of the ads config, one element of its "FBAdsData" array. The
 * same fields as AdsData, with Update, Ads and Notification in the dialog-flag positions.
 */
public class AdsDataFB extends AdsData {
    private boolean Update;
    private boolean Ads;
    private boolean Notification;

    public boolean getUpdate() {
        return Update;
    }

    public boolean getAds() {
        return Ads;
    }

    public boolean getNotification() {
        return Notification;
    }
}
