package app.base;

import android.app.Application;

import com.newAds2021.adutils.AppOpenManager;

/**
 * The app's Application: it starts the app-open ad manager.
 */
public class AdsApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
