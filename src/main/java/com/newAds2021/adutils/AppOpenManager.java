/*
 * Keeps at most one app-open ad. The constructor registers the manager for every activity's
 * lifecycle. fetchAd loads an ad into appOpenAd when none is held and slot 1 is enabled. Each
 * activity start either shows the held ad or, when there is none or one is already showing, asks
 * for a new one. AppOpenCallback, given the manager at show time, clears appOpenAd and isShowingAd
 * after dismissal.
 */
package com.newAds2021.adutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.newAds2021.adsmodels.AdsPrefernce;

import app.ads.AppOpenCallback;

/**
 * Keeps one app-open ad of slot 1 loaded and shows it when an activity of the app starts.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so the showing flag is shared by every manager instance in the process.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        AdsPrefernce adsPrefs = new AdsPrefernce(application);
        // Returning while an ad is held stops a second load from replacing it; reading the
        // settings on each call lets a changed preference take effect on the next start.
        if (appOpenAd != null || !adsPrefs.showAppopen1()) {
            return;
        }
        AppOpenAd.load(application, adsPrefs.gAppopen1(), new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
