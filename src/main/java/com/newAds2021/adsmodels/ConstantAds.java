package com.newAds2021.adsmodels;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Fixed ad settings of this app. adsBaseUrl is the ads-config backend; a run or a test points it
 * at another server.
 */
public class ConstantAds {
    public static String adsBaseUrl = "https://YOUR_ADS_BACKEND/";
    public static String adUrlId = "com.webseries.review.ullu.web.series";

    public static boolean PRELOAD_INTERSTITIAL = true;
    public static boolean PRELOAD_REWARD = true;
    public static boolean PRELOAD_APPOPEN = true;

    /** Drawable ids for the ad buttons and cards; 0 keeps the layouts' own backgrounds. */
    public static int ad_bg_drawable = 0;
    public static int native_ad_bg = 0;

    public static int AD_DELAY = 1000;
    public static String AD_MESSAGE = "Loading Ad...";

    private static ProgressDialog progressDialog;

    public static void showProgress(Activity activity, String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismisProgress(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
