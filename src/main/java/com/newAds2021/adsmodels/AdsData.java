/*
 * Holds one AdMob settings record of the ads config as Gson reads it. Gson fills the private
 * fields by their names because there are no setters, so each field name must equal its JSON key
 * exactly, case included. AdsDetails keeps a list of these records, AdsDataFB extends this class
 * with three more flags, and AdsPrefernce stores the same values under the same names. A key
 * missing from the JSON leaves its field at the Java default: false, 0 or null.
 */
package com.newAds2021.adsmodels;

/**
 * The AdMob settings of the ads config, one element of its "AdsData" array. The JSON keys are the
 * getter names less "get".
 */
public class AdsData {
    /**
     * ShowLoading has a reader in AdsPrefernce that falls back to false; ShowAds and AllowAccess
     * are only carried through and stored.
     */
    private boolean ShowAds;
    /**
     * Parsed as an int, so a JSON value with a fraction, or one beyond the int range, makes
     * parsing fail. AdsPrefernce reads it back with 0 as the default.
     */
    private int AdsCount;
    private boolean ShowLoading;
    private boolean AllowAccess;
    /**
     * The second int setting; AdsPrefernce.appAdDialogCount() reads it back with 0 as the default.
     */
    private int AppAdDialogCount;
    /**
     * Ad unit ids come in three numbered slots for each of six formats: banner, interstitial, app
     * open, native, rewarded and rewarded interstitial. Each id pairs with the Show flag of the
     * same format and number further down; for example, gInter2 pairs with ShowGInter2.
     */
    private String gBanner1;
    private String gBanner2;
    private String gBanner3;
    private String gInter1;
    private String gInter2;
    private String gInter3;
    private String gAppopen1;
    private String gAppopen2;
    private String gAppopen3;
    private String gNative1;
    private String gNative2;
    private String gNative3;
    private String gRewarded1;
    private String gRewarded2;
    private String gRewarded3;
    private String gRewardinter1;
    private String gRewardinter2;
    private String gRewardinter3;
    /**
     * One on/off flag for each numbered slot above. A key missing from the JSON gives false.
     */
    private boolean ShowGbanner1;
    private boolean ShowGbanner2;
    private boolean ShowGbanner3;
    private boolean ShowGInter1;
    private boolean ShowGInter2;
    private boolean ShowGInter3;
    private boolean ShowGappopen1;
    private boolean ShowGappopen2;
    private boolean ShowGappopen3;
    private boolean ShowGnative1;
    private boolean ShowGnative2;
    private boolean ShowGnative3;
    private boolean ShowGrewarded1;
    private boolean ShowGrewarded2;
    private boolean ShowGrewarded3;
    private boolean ShowGrewardinter1;
    private boolean ShowGrewardinter2;
    private boolean ShowGrewardinter3;
    /**
     * Free-form strings that are passed through exactly as the config sends them. AdsPrefernce
     * exposes ExtraPara1 and ExtraPara3.
     */
    private String ExtraPara1;
    private String ExtraPara2;
    private String ExtraPara3;
    private String ExtraPara4;
    /**
     * Three flags, one for each of the Ad, Not and Update field groups that follow.
     */
    private boolean IsUpdate;
    private boolean IsAds;
    private boolean IsNotification;
    /**
     * Texts and URLs of the Ad group; AdShowCancel is the only boolean in the group.
     */
    private String AdDialogTitle;
    private String AdAppName;
    private String AdAppShortDesc;
    private String AdMessage;
    private String AdAppUrl;
    private String AdIconUrl;
    private String AdBannerUrl;
    private String AdButtontext;
    private boolean AdShowCancel;
    /**
     * The Not group: a title, a message and a cancel flag.
     */
    private String NotDialogTitle;
    private String NotMessage;
    private boolean NotShowCancel;
    /**
     * The Update group. UpdateVersionName is kept as a plain string, so nothing in this class
     * compares versions.
     */
    private String UpdateDialogTitle;
    private String UpdateTitle;
    private String UpdateAppUrl;
    private String UpdateMessage;
    private String UpdateVersionName;
    private boolean UpdateShowCancel;

    /**
     * Each getter is the field name with get in front. The id getters keep the lower-case g, as in
     * getgBanner1, and the boolean getters use get rather than is.
     */
    public boolean getShowAds() {
        return ShowAds;
    }

    public int getAdsCount() {
        return AdsCount;
    }

    public boolean getShowLoading() {
        return ShowLoading;
    }

    public boolean getAllowAccess() {
        return AllowAccess;
    }

    public int getAppAdDialogCount() {
        return AppAdDialogCount;
    }

    public String getgBanner1() {
        return gBanner1;
    }

    public String getgBanner2() {
        return gBanner2;
    }

    public String getgBanner3() {
        return gBanner3;
    }

    public String getgInter1() {
        return gInter1;
    }

    public String getgInter2() {
        return gInter2;
    }

    public String getgInter3() {
        return gInter3;
    }

    public String getgAppopen1() {
        return gAppopen1;
    }

    public String getgAppopen2() {
        return gAppopen2;
    }

    public String getgAppopen3() {
        return gAppopen3;
    }

    public String getgNative1() {
        return gNative1;
    }

    public String getgNative2() {
        return gNative2;
    }

    public String getgNative3() {
        return gNative3;
    }

    public String getgRewarded1() {
        return gRewarded1;
    }

    public String getgRewarded2() {
        return gRewarded2;
    }

    public String getgRewarded3() {
        return gRewarded3;
    }

    public String getgRewardinter1() {
        return gRewardinter1;
    }

    public String getgRewardinter2() {
        return gRewardinter2;
    }

    public String getgRewardinter3() {
        return gRewardinter3;
    }

    public boolean getShowGbanner1() {
        return ShowGbanner1;
    }

    public boolean getShowGbanner2() {
        return ShowGbanner2;
    }

    public boolean getShowGbanner3() {
        return ShowGbanner3;
    }

    public boolean getShowGInter1() {
        return ShowGInter1;
    }

    public boolean getShowGInter2() {
        return ShowGInter2;
    }

    public boolean getShowGInter3() {
        return ShowGInter3;
    }

    public boolean getShowGappopen1() {
        return ShowGappopen1;
    }

    public boolean getShowGappopen2() {
        return ShowGappopen2;
    }

    public boolean getShowGappopen3() {
        return ShowGappopen3;
    }

    public boolean getShowGnative1() {
        return ShowGnative1;
    }

    public boolean getShowGnative2() {
        return ShowGnative2;
    }

    public boolean getShowGnative3() {
        return ShowGnative3;
    }

    public boolean getShowGrewarded1() {
        return ShowGrewarded1;
    }

    public boolean getShowGrewarded2() {
        return ShowGrewarded2;
    }

    public boolean getShowGrewarded3() {
        return ShowGrewarded3;
    }

    public boolean getShowGrewardinter1() {
        return ShowGrewardinter1;
    }

    public boolean getShowGrewardinter2() {
        return ShowGrewardinter2;
    }

    public boolean getShowGrewardinter3() {
        return ShowGrewardinter3;
    }

    public String getExtraPara1() {
        return ExtraPara1;
    }

    public String getExtraPara2() {
        return ExtraPara2;
    }

    public String getExtraPara3() {
        return ExtraPara3;
    }

    public String getExtraPara4() {
        return ExtraPara4;
    }

    public boolean getIsUpdate() {
        return IsUpdate;
    }

    public boolean getIsAds() {
        return IsAds;
    }

    public boolean getIsNotification() {
        return IsNotification;
    }

    public String getAdDialogTitle() {
        return AdDialogTitle;
    }

    public String getAdAppName() {
        return AdAppName;
    }

    public String getAdAppShortDesc() {
        return AdAppShortDesc;
    }

    public String getAdMessage() {
        return AdMessage;
    }

    public String getAdAppUrl() {
        return AdAppUrl;
    }

    public String getAdIconUrl() {
        return AdIconUrl;
    }

    public String getAdBannerUrl() {
        return AdBannerUrl;
    }

    public String getAdButtontext() {
        return AdButtontext;
    }

    public boolean getAdShowCancel() {
        return AdShowCancel;
    }

    public String getNotDialogTitle() {
        return NotDialogTitle;
    }

    public String getNotMessage() {
        return NotMessage;
    }

    public boolean getNotShowCancel() {
        return NotShowCancel;
    }

    public String getUpdateDialogTitle() {
        return UpdateDialogTitle;
    }

    public String getUpdateTitle() {
        return UpdateTitle;
    }

    public String getUpdateAppUrl() {
        return UpdateAppUrl;
    }

    public String getUpdateMessage() {
        return UpdateMessage;
    }

    public String getUpdateVersionName() {
        return UpdateVersionName;
    }

    public boolean getUpdateShowCancel() {
        return UpdateShowCancel;
    }
}
