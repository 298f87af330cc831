package com.newAds2021.adsmodels;

import java.util.ArrayList;

/**
 * The ads config: the AdMob settings, the Audience Network settings and the in-house ads.
 */
public class AdsDetails {
    private ArrayList<AdsData> AdsData;
    private ArrayList<IhAdsDetail> IhAdsDetail;
    private ArrayList<AdsDataFB> FBAdsData;

    public ArrayList<AdsData> getAdsData() {
        return AdsData;
    }

    public ArrayList<IhAdsDetail> getIhAdsDetail() {
        return IhAdsDetail;
    }

    public ArrayList<AdsDataFB> getFBAdsData() {
        return FBAdsData;
    }
}
