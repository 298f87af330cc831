/*
 * Persists the fetched ads config in the private "ads_prefs" SharedPreferences file and reads it
 * back one value at a time. The two bulk setters pass their 66 values to store, which walks the
 * KEYS table in step with them. It writes each value under its key, plain for the AdMob set and
 * with "_fb" appended for the Audience Network set, so both sets sit side by side in one file. The
 * in-house ads list and the more-apps list are kept as Gson JSON strings. Each single-value reader
 * returns false, 0 or an empty string when its key was never written.
 */
package com.newAds2021.adsmodels;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The fetched ads config, kept in SharedPreferences. The AdMob settings are stored under their
 * config names, the Audience Network settings under the same names with "_fb".
 */
public class AdsPrefernce {
    /**
     * Config names, listed in the exact order of the setters' parameters; store pairs KEYS[i] with
     * the i-th value. Adding or moving a setting therefore means changing this table, both setter
     * signatures and both store calls together. A value list shorter than this table makes store
     * throw ArrayIndexOutOfBoundsException, and any extra values are ignored.
     */
    private static final String[] KEYS = {
            "ShowAds", "AdsCount", "ShowLoading", "AllowAccess", "AppAdDialogCount", "gBanner1",
            "gBanner2", "gBanner3", "gInter1", "gInter2", "gInter3", "gAppopen1",
            "gAppopen2", "gAppopen3", "gNative1", "gNative2", "gNative3", "gRewarded1",
            "gRewarded2", "gRewarded3", "gRewardinter1", "gRewardinter2", "gRewardinter3", "ShowGbanner1",
            "ShowGbanner2", "ShowGbanner3", "ShowGInter1", "ShowGInter2", "ShowGInter3", "ShowGappopen1",
            "ShowGappopen2", "ShowGappopen3", "ShowGnative1", "ShowGnative2", "ShowGnative3", "ShowGrewarded1",
            "ShowGrewarded2", "ShowGrewarded3", "ShowGrewardinter1", "ShowGrewardinter2", "ShowGrewardinter3", "ExtraPara1",
            "ExtraPara2", "ExtraPara3", "ExtraPara4", "IsUpdate", "IsAds", "IsNotification",
            "AdDialogTitle", "AdAppName", "AdAppShortDesc", "AdMessage", "AdAppUrl", "AdIconUrl",
            "AdBannerUrl", "AdButtontext", "AdShowCancel", "NotDialogTitle", "NotMessage", "NotShowCancel",
            "UpdateDialogTitle", "UpdateTitle", "UpdateAppUrl", "UpdateMessage", "UpdateVersionName", "UpdateShowCancel"};

    /**
     * A single file shared by every reader and writer in this class; MODE_PRIVATE limits access to
     * this app.
     */
    private final SharedPreferences prefs;

    /**
     * Repeating this call is cheap, because the framework returns the same SharedPreferences
     * object for a given name within a process.
     */
    public AdsPrefernce(Context context) {
        prefs = context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Writes the AdMob set under the bare config names, replacing what an earlier fetch stored.
     * Keys that are not in KEYS are left untouched.
     */
    public void setAdsDefaults(
            boolean showAds, int adsCount, boolean showLoading, boolean allowAccess, int appAdDialogCount, String gBanner1,
            String gBanner2, String gBanner3, String gInter1, String gInter2, String gInter3, String gAppopen1,
            String gAppopen2, String gAppopen3, String gNative1, String gNative2, String gNative3, String gRewarded1,
            String gRewarded2, String gRewarded3, String gRewardinter1, String gRewardinter2, String gRewardinter3, boolean showGbanner1,
            boolean showGbanner2, boolean showGbanner3, boolean showGInter1, boolean showGInter2, boolean showGInter3, boolean showGappopen1,
            boolean showGappopen2, boolean showGappopen3, boolean showGnative1, boolean showGnative2, boolean showGnative3, boolean showGrewarded1,
            boolean showGrewarded2, boolean showGrewarded3, boolean showGrewardinter1, boolean showGrewardinter2, boolean showGrewardinter3, String extraPara1,
            String extraPara2, String extraPara3, String extraPara4, boolean isUpdate, boolean isAds, boolean isNotification,
            String adDialogTitle, String adAppName, String adAppShortDesc, String adMessage, String adAppUrl, String adIconUrl,
            String adBannerUrl, String adButtontext, boolean adShowCancel, String notDialogTitle, String notMessage, boolean notShowCancel,
            String updateDialogTitle, String updateTitle, String updateAppUrl, String updateMessage, String updateVersionName, boolean updateShowCancel) {
        // With no suffix, each KEYS entry is used as it stands, so adCount() and the other
        // unsuffixed readers see these values.
        store("", showAds, adsCount, showLoading, allowAccess, appAdDialogCount, gBanner1, gBanner2, gBanner3,
                gInter1, gInter2, gInter3, gAppopen1, gAppopen2, gAppopen3, gNative1, gNative2,
                gNative3, gRewarded1, gRewarded2, gRewarded3, gRewardinter1, gRewardinter2, gRewardinter3, showGbanner1,
                showGbanner2, showGbanner3, showGInter1, showGInter2, showGInter3, showGappopen1, showGappopen2, showGappopen3,
                showGnative1, showGnative2, showGnative3, showGrewarded1, showGrewarded2, showGrewarded3, showGrewardinter1, showGrewardinter2,
                showGrewardinter3, extraPara1, extraPara2, extraPara3, extraPara4, isUpdate, isAds, isNotification,
                adDialogTitle, adAppName, adAppShortDesc, adMessage, adAppUrl, adIconUrl, adBannerUrl, adButtontext,
                adShowCancel, notDialogTitle, notMessage, notShowCancel, updateDialogTitle, updateTitle, updateAppUrl, updateMessage,
                updateVersionName, updateShowCancel);
    }

    /**
     * Takes the same parameters in the same order as setAdsDefaults, but stores them under the
     * names with "_fb" appended, so it never overwrites the AdMob set.
     */
    public void setAdsDefaultsFB(
            boolean showAds, int adsCount, boolean showLoading, boolean allowAccess, int appAdDialogCount, String gBanner1,
            String gBanner2, String gBanner3, String gInter1, String gInter2, String gInter3, String gAppopen1,
            String gAppopen2, String gAppopen3, String gNative1, String gNative2, String gNative3, String gRewarded1,
            String gRewarded2, String gRewarded3, String gRewardinter1, String gRewardinter2, String gRewardinter3, boolean showGbanner1,
            boolean showGbanner2, boolean showGbanner3, boolean showGInter1, boolean showGInter2, boolean showGInter3, boolean showGappopen1,
            boolean showGappopen2, boolean showGappopen3, boolean showGnative1, boolean showGnative2, boolean showGnative3, boolean showGrewarded1,
            boolean showGrewarded2, boolean showGrewarded3, boolean showGrewardinter1, boolean showGrewardinter2, boolean showGrewardinter3, String extraPara1,
            String extraPara2, String extraPara3, String extraPara4, boolean isUpdate, boolean isAds, boolean isNotification,
            String adDialogTitle, String adAppName, String adAppShortDesc, String adMessage, String adAppUrl, String adIconUrl,
            String adBannerUrl, String adButtontext, boolean adShowCancel, String notDialogTitle, String notMessage, boolean notShowCancel,
            String updateDialogTitle, String updateTitle, String updateAppUrl, String updateMessage, String updateVersionName, boolean updateShowCancel) {
        // For example, the value passed for showGInter1 lands in "ShowGInter1_fb", which is the
        // key showInter1_fb() reads.
        store("_fb", showAds, adsCount, showLoading, allowAccess, appAdDialogCount, gBanner1, gBanner2, gBanner3,
                gInter1, gInter2, gInter3, gAppopen1, gAppopen2, gAppopen3, gNative1, gNative2,
                gNative3, gRewarded1, gRewarded2, gRewarded3, gRewardinter1, gRewardinter2, gRewardinter3, showGbanner1,
                showGbanner2, showGbanner3, showGInter1, showGInter2, showGInter3, showGappopen1, showGappopen2, showGappopen3,
                showGnative1, showGnative2, showGnative3, showGrewarded1, showGrewarded2, showGrewarded3, showGrewardinter1, showGrewardinter2,
                showGrewardinter3, extraPara1, extraPara2, extraPara3, extraPara4, isUpdate, isAds, isNotification,
                adDialogTitle, adAppName, adAppShortDesc, adMessage, adAppUrl, adIconUrl, adBannerUrl, adButtontext,
                adShowCancel, notDialogTitle, notMessage, notShowCancel, updateDialogTitle, updateTitle, updateAppUrl, updateMessage,
                updateVersionName, updateShowCancel);
    }

    /** Stores each value under its config name plus the suffix, by its type. */
    private void store(String suffix, Object... values) {
        // All 66 writes go through one editor, so they reach the file together when apply runs.
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < KEYS.length; i++) {
            // The branch is chosen by the runtime type after autoboxing: boolean parameters arrive
            // as Boolean, and the two int counts arrive as Integer.
            if (values[i] instanceof Boolean) {
                editor.putBoolean(KEYS[i] + suffix, (Boolean) values[i]);
            } else if (values[i] instanceof Integer) {
                // Only AdsCount and AppAdDialogCount take this path, because they are the only int
                // parameters.
                editor.putInt(KEYS[i] + suffix, (Integer) values[i]);
            } else {
                // Strings and nulls land here, and putString with a null value removes the key, so
                // its reader falls back to its default. Because the stored type follows the value,
                // a wrong slot order would store, for example, a String under a boolean name, and
                // getBoolean on that key would then throw ClassCastException.
                editor.putString(KEYS[i] + suffix, (String) values[i]);
            }
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so
        // readers in the same process see the new values immediately.
        editor.apply();
    }

    /**
     * Serialises the whole list with Gson, replacing any list saved earlier.
     */
    public void setInHouseAdDetails(ArrayList<IhAdsDetail> inHouseAds) {
        prefs.edit().putString("InHouseAds", new Gson().toJson(inHouseAds)).apply();
    }

    /**
     * Uses the same scheme as the in-house list, under the key MoreApps.
     */
    public void setMoreAppsDetails(ArrayList<AppsDetails> moreApps) {
        prefs.edit().putString("MoreApps", new Gson().toJson(moreApps)).apply();
    }

    /**
     * Parses the stored JSON into a new list on every call. When nothing has been stored, the
     * default "[]" gives an empty list.
     */
    public ArrayList<IhAdsDetail> getInHouseAds() {
        ArrayList<IhAdsDetail> inHouseAds = new Gson().fromJson(prefs.getString("InHouseAds", "[]"), new TypeToken<ArrayList<IhAdsDetail>>() {
        }.getType());
        return inHouseAds;
    }

    /**
     * Parses the stored list again just to test whether it has elements; it returns true once a
     * non-empty list has been saved.
     */
    public boolean isInHouseAdLoaded() {
        return !getInHouseAds().isEmpty();
    }

    /**
     * Reads the AdMob AdsCount, which is 0 if no config has been stored yet.
     */
    public int adCount() {
        return prefs.getInt("AdsCount", 0);
    }

    /**
     * Reads the unsuffixed name, so it only sees the value stored by setAdsDefaults.
     */
    public int appAdDialogCount() {
        return prefs.getInt("AppAdDialogCount", 0);
    }

    /**
     * Returns false until a config has been stored.
     */
    public boolean showloading() {
        return prefs.getBoolean("ShowLoading", false);
    }

    /**
     * Unit id readers for slot 1. Each pairs with the show flag of the same format and slot; for
     * example, gInter1() pairs with showInter1().
     */
    public String gBanner1() {
        return prefs.getString("gBanner1", "");
    }

    public String gInter1() {
        return prefs.getString("gInter1", "");
    }

    public String gAppopen1() {
        return prefs.getString("gAppopen1", "");
    }

    public String gNative1() {
        return prefs.getString("gNative1", "");
    }

    public String gRewarded1() {
        return prefs.getString("gRewarded1", "");
    }

    /**
     * Show flags for slot 1, which read false until a config setting them has been stored.
     */
    public boolean showBanner1() {
        return prefs.getBoolean("ShowGbanner1", false);
    }

    public boolean showInter1() {
        return prefs.getBoolean("ShowGInter1", false);
    }

    public boolean showAppopen1() {
        return prefs.getBoolean("ShowGappopen1", false);
    }

    public boolean showNative1() {
        return prefs.getBoolean("ShowGnative1", false);
    }

    public boolean showRewarded1() {
        return prefs.getBoolean("ShowGrewarded1", false);
    }

    /**
     * Slot 2 readers, following the same pattern as slot 1.
     */
    public String gBanner2() {
        return prefs.getString("gBanner2", "");
    }

    public String gInter2() {
        return prefs.getString("gInter2", "");
    }

    public String gAppopen2() {
        return prefs.getString("gAppopen2", "");
    }

    public String gNative2() {
        return prefs.getString("gNative2", "");
    }

    public String gRewarded2() {
        return prefs.getString("gRewarded2", "");
    }

    public boolean showBanner2() {
        return prefs.getBoolean("ShowGbanner2", false);
    }

    public boolean showInter2() {
        return prefs.getBoolean("ShowGInter2", false);
    }

    public boolean showAppopen2() {
        return prefs.getBoolean("ShowGappopen2", false);
    }

    public boolean showNative2() {
        return prefs.getBoolean("ShowGnative2", false);
    }

    public boolean showRewarded2() {
        return prefs.getBoolean("ShowGrewarded2", false);
    }

    /**
     * Slot 3 readers, following the same pattern as slot 1.
     */
    public String gBanner3() {
        return prefs.getString("gBanner3", "");
    }

    public String gInter3() {
        return prefs.getString("gInter3", "");
    }

    public String gAppopen3() {
        return prefs.getString("gAppopen3", "");
    }

    public String gNative3() {
        return prefs.getString("gNative3", "");
    }

    public String gRewarded3() {
        return prefs.getString("gRewarded3", "");
    }

    public boolean showBanner3() {
        return prefs.getBoolean("ShowGbanner3", false);
    }

    public boolean showInter3() {
        return prefs.getBoolean("ShowGInter3", false);
    }

    public boolean showAppopen3() {
        return prefs.getBoolean("ShowGappopen3", false);
    }

    public boolean showNative3() {
        return prefs.getBoolean("ShowGnative3", false);
    }

    public boolean showRewarded3() {
        return prefs.getBoolean("ShowGrewarded3", false);
    }

    /**
     * Rewarded-interstitial flags of the AdMob set, for slots 1 and 3.
     */
    public boolean showRewardInter1() {
        return prefs.getBoolean("ShowGrewardinter1", false);
    }

    public boolean showRewardInter3() {
        return prefs.getBoolean("ShowGrewardinter3", false);
    }

    /**
     * Extra parameters come back exactly as the config sent them.
     */
    public String extrapara1() {
        return prefs.getString("ExtraPara1", "");
    }

    public String extrapara3() {
        return prefs.getString("ExtraPara3", "");
    }

    /**
     * Dialog switches of the AdMob set; the text getters after them return the matching titles,
     * messages and URLs.
     */
    public boolean isUpdate() {
        return prefs.getBoolean("IsUpdate", false);
    }

    public boolean isAds() {
        return prefs.getBoolean("IsAds", false);
    }

    public boolean isNotification() {
        return prefs.getBoolean("IsNotification", false);
    }

    /**
     * Texts of the Ad group, each empty if it was never stored or was stored as null.
     */
    public String adDialogTitle() {
        return prefs.getString("AdDialogTitle", "");
    }

    public String adAppName() {
        return prefs.getString("AdAppName", "");
    }

    public String adShortDesc() {
        return prefs.getString("AdAppShortDesc", "");
    }

    public String adMessage() {
        return prefs.getString("AdMessage", "");
    }

    public String adAppUrl() {
        return prefs.getString("AdAppUrl", "");
    }

    public String adIconUrl() {
        return prefs.getString("AdIconUrl", "");
    }

    public String adBannerUrl() {
        return prefs.getString("AdBannerUrl", "");
    }

    public String adButtonText() {
        return prefs.getString("AdButtontext", "");
    }

    public boolean adShowCancel() {
        return prefs.getBoolean("AdShowCancel", false);
    }

    /**
     * Texts and cancel flag of the Not group.
     */
    public String notDialogTitle() {
        return prefs.getString("NotDialogTitle", "");
    }

    public String notMessage() {
        return prefs.getString("NotMessage", "");
    }

    public boolean notShowCancel() {
        return prefs.getBoolean("NotShowCancel", false);
    }

    /**
     * The version name is returned as a plain string; nothing here parses or compares it.
     */
    public String updateDialogTitle() {
        return prefs.getString("UpdateDialogTitle", "");
    }

    public String updateTitle() {
        return prefs.getString("UpdateTitle", "");
    }

    public String updateAppUrl() {
        return prefs.getString("UpdateAppUrl", "");
    }

    public String updateMessage() {
        return prefs.getString("UpdateMessage", "");
    }

    public String updateVersionName() {
        return prefs.getString("UpdateVersionName", "");
    }

    public boolean updateShowCancel() {
        return prefs.getBoolean("UpdateShowCancel", false);
    }

    /**
     * Readers of the "_fb" set written by setAdsDefaultsFB. Each key is the AdMob name with _fb
     * appended, as in ShowGbanner1_fb, and falls back to the same default as its AdMob counterpart
     * when absent.
     */
    public boolean showBanner1_fb() {
        return prefs.getBoolean("ShowGbanner1_fb", false);
    }

    public boolean showInter1_fb() {
        return prefs.getBoolean("ShowGInter1_fb", false);
    }

    public boolean showNative1_fb() {
        return prefs.getBoolean("ShowGnative1_fb", false);
    }

    public boolean showAppopen1_fb() {
        return prefs.getBoolean("ShowGappopen1_fb", false);
    }

    /**
     * Slot 1 placement ids of the _fb set, paired with the show flags above.
     */
    public String gBanner1_fb() {
        return prefs.getString("gBanner1_fb", "");
    }

    public String gInter1_fb() {
        return prefs.getString("gInter1_fb", "");
    }

    public String gNative1_fb() {
        return prefs.getString("gNative1_fb", "");
    }

    public String gAppopen1_fb() {
        return prefs.getString("gAppopen1_fb", "");
    }

    /**
     * Slot 2 of the _fb set, following the same pattern as slot 1.
     */
    public boolean showBanner2_fb() {
        return prefs.getBoolean("ShowGbanner2_fb", false);
    }

    public boolean showInter2_fb() {
        return prefs.getBoolean("ShowGInter2_fb", false);
    }

    public boolean showNative2_fb() {
        return prefs.getBoolean("ShowGnative2_fb", false);
    }

    public boolean showAppopen2_fb() {
        return prefs.getBoolean("ShowGappopen2_fb", false);
    }

    public String gBanner2_fb() {
        return prefs.getString("gBanner2_fb", "");
    }

    public String gInter2_fb() {
        return prefs.getString("gInter2_fb", "");
    }

    public String gNative2_fb() {
        return prefs.getString("gNative2_fb", "");
    }

    public String gAppopen2_fb() {
        return prefs.getString("gAppopen2_fb", "");
    }

    /**
     * Slot 3 of the _fb set, following the same pattern as slot 1.
     */
    public boolean showBanner3_fb() {
        return prefs.getBoolean("ShowGbanner3_fb", false);
    }

    public boolean showInter3_fb() {
        return prefs.getBoolean("ShowGInter3_fb", false);
    }

    public boolean showNative3_fb() {
        return prefs.getBoolean("ShowGnative3_fb", false);
    }

    public boolean showAppopen3_fb() {
        return prefs.getBoolean("ShowGappopen3_fb", false);
    }

    public String gBanner3_fb() {
        return prefs.getString("gBanner3_fb", "");
    }

    public String gInter3_fb() {
        return prefs.getString("gInter3_fb", "");
    }

    public String gNative3_fb() {
        return prefs.getString("gNative3_fb", "");
    }

    public String gAppopen3_fb() {
        return prefs.getString("gAppopen3_fb", "");
    }

    /**
     * Dialog switches of the _fb set, stored from the isUpdate, isAds and isNotification
     * parameters of setAdsDefaultsFB.
     */
    public boolean isUpdate_fb() {
        return prefs.getBoolean("IsUpdate_fb", false);
    }

    public boolean isAds_fb() {
        return prefs.getBoolean("IsAds_fb", false);
    }

    public boolean isNotification_fb() {
        return prefs.getBoolean("IsNotification_fb", false);
    }

    /**
     * Cancel flags of the three _fb dialog groups.
     */
    public boolean adShowCancel_fb() {
        return prefs.getBoolean("AdShowCancel_fb", false);
    }

    public boolean notShowCancel_fb() {
        return prefs.getBoolean("NotShowCancel_fb", false);
    }

    public boolean updateShowCancel_fb() {
        return prefs.getBoolean("UpdateShowCancel_fb", false);
    }

    /**
     * Texts and URLs of the _fb Ad and Not groups.
     */
    public String adDialogTitle_fb() {
        return prefs.getString("AdDialogTitle_fb", "");
    }

    public String adAppName_fb() {
        return prefs.getString("AdAppName_fb", "");
    }

    public String adShortDesc_fb() {
        return prefs.getString("AdAppShortDesc_fb", "");
    }

    public String adMessage_fb() {
        return prefs.getString("AdMessage_fb", "");
    }

    public String notDialogTitle_fb() {
        return prefs.getString("NotDialogTitle_fb", "");
    }

    public String notMessage_fb() {
        return prefs.getString("NotMessage_fb", "");
    }

    public String adButtonText_fb() {
        return prefs.getString("AdButtontext_fb", "");
    }

    public String adBannerUrl_fb() {
        return prefs.getString("AdBannerUrl_fb", "");
    }

    public String adIconUrl_fb() {
        return prefs.getString("AdIconUrl_fb", "");
    }

    public String adAppUrl_fb() {
        return prefs.getString("AdAppUrl_fb", "");
    }

    /**
     * Texts of the _fb Update group.
     */
    public String updateTitle_fb() {
        return prefs.getString("UpdateTitle_fb", "");
    }

    public String updateMessage_fb() {
        return prefs.getString("UpdateMessage_fb", "");
    }

    public String updateVersionName_fb() {
        return prefs.getString("UpdateVersionName_fb", "");
    }
}
