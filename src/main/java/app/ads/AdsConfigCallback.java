/*
 * Applies the ad configuration returned by a Retrofit call to the host activity. The AdMob,
 * in-house and Facebook lists in the response body are stored on the host. The first AdMob entry
 * and the first Facebook entry are saved into a new AdsPrefernce, and the in-house entries are
 * filtered into the shared static lists. Each saved network block sets adsFetched, copies adCount
 * into adCounter and starts the preloads that the ConstantAds flags enable. Native ads are also
 * loaded when showRewardInter3 is false.
 */
package app.ads;

import com.newAds2021.adsmodels.AdsData;
import com.newAds2021.adsmodels.AdsDataFB;
import com.newAds2021.adsmodels.AdsDetails;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.adsmodels.AppsDetails;
import com.newAds2021.adsmodels.ConstantAds;
import com.newAds2021.adsmodels.IhAdsDetail;

import java.util.ArrayList;

public class AdsConfigCallback implements retrofit2.Callback<AdsDetails> {

    public final AdsMainActivity host;

    public AdsConfigCallback(AdsMainActivity host) {
        this.host = host;
    }

    /**
     * A failed request does nothing: the host's lists and adsPrefs keep their earlier values, and
     * no ad loads start.
     */
    @Override
    public void onFailure(retrofit2.Call<AdsDetails> call, Throwable t) {

    }

    @Override
    public void onResponse(retrofit2.Call<AdsDetails> call, retrofit2.Response<AdsDetails> response) {
        // For an unsuccessful response body() returns null. The first getter below then throws
        // into the catch, and the three lists stay at the empty values set just below.
        AdsDetails ads = response.body();

        // The lists are reset before parsing, so a response without AdMob data leaves them empty
        // instead of holding the previous response's values.
        host.adsData = new ArrayList<>();
        host.inHouseAds = new ArrayList<>();
        host.fbAds = new ArrayList<>();

        try {
            // All three blocks, including in-house and Facebook, run only when the AdMob list is
            // non-null. The later null checks cover getIhAdsDetail or getFBAdsData returning null.
            if (ads.getAdsData() != null) {
                host.adsData = ads.getAdsData();
                host.inHouseAds = ads.getIhAdsDetail();
                host.fbAds = ads.getFBAdsData();

                // A first entry is read only from a non-empty list; an empty AdMob or Facebook
                // list leaves its entry null, and its block below is skipped.
                AdsData data = host.adsData.isEmpty() ? null : host.adsData.get(0);
                AdsDataFB dataFB = host.fbAds == null || host.fbAds.isEmpty() ? null : host.fbAds.get(0);

                // A new AdsPrefernce is created on every response. It is built before either
                // network block writes defaults into it.
                host.adsPrefs = new AdsPrefernce(host);
                //admob data
                if (host.adsData != null && host.adsData.size() > 0) {
                    // Only the first AdMob entry is saved, and later entries are never read.
                    // Arguments are matched by position, so their order must follow the parameter
                    // list of setAdsDefaults.
                    host.adsPrefs.setAdsDefaults(data.getShowAds(), data.getAdsCount(), data.getShowLoading(), data.getAllowAccess(), data.getAppAdDialogCount(), data.getgBanner1(), data.getgBanner2(),
                            data.getgBanner3(), data.getgInter1(), data.getgInter2(), data.getgInter3(), data.getgAppopen1(), data.getgAppopen2(), data.getgAppopen3(), data.getgNative1(), data.getgNative2(), data.getgNative3(),
                            data.getgRewarded1(), data.getgRewarded2(), data.getgRewarded3(), data.getgRewardinter1(), data.getgRewardinter2(), data.getgRewardinter3(), data.getShowGbanner1(), data.getShowGbanner2(), data.getShowGbanner3(),
                            data.getShowGInter1(), data.getShowGInter2(), data.getShowGInter3(), data.getShowGappopen1(), data.getShowGappopen2(), data.getShowGappopen3(), data.getShowGnative1(), data.getShowGnative2(), data.getShowGnative3(),
                            data.getShowGrewarded1(), data.getShowGrewarded2(), data.getShowGrewarded3(), data.getShowGrewardinter1(), data.getShowGrewardinter2(), data.getShowGrewardinter3(),
                            //extra
                            data.getExtraPara1(), data.getExtraPara2(), data.getExtraPara3(), data.getExtraPara4(),
                            //dialog model
                            data.getIsUpdate(), data.getIsAds(), data.getIsNotification(), data.getAdDialogTitle(), data.getAdAppName(), data.getAdAppShortDesc(), data.getAdMessage(),
                            data.getAdAppUrl(), data.getAdIconUrl(), data.getAdBannerUrl(), data.getAdButtontext(), data.getAdShowCancel(), data.getNotDialogTitle(), data.getNotMessage(), data.getNotShowCancel(),
                            data.getUpdateDialogTitle(), data.getUpdateTitle(), data.getUpdateAppUrl(), data.getUpdateMessage(), data.getUpdateVersionName(), data.getUpdateShowCancel());

                    // adsFetched and adCounter are static and shared through the class. adCounter
                    // is read back from the prefs that were just written.
                    AdsMainActivity.adsFetched = true;
                    AdsMainActivity.adCounter = host.adsPrefs.adCount();

                    if (ConstantAds.PRELOAD_INTERSTITIAL) {
                        host.loadAllInterstitials();
                        host.loadAllFbInterstitials();
                    }
                    // Native ads preload only when showRewardInter3 is false; when it is true,
                    // this path starts no native load.
                    if (!host.adsPrefs.showRewardInter3()) {
                        host.loadNativeAds();
                    }

                    if (ConstantAds.PRELOAD_REWARD) {
                        host.loadRewardedAds();
                    }
                    if (ConstantAds.PRELOAD_APPOPEN) host.loadAppOpenAds();
                }

                //inhouse data
                if (host.inHouseAds != null && host.inHouseAds.size() > 0) {
                    // New static lists are created on every response, so entries from an earlier
                    // response do not pile up.
                    AdsMainActivity.appsList = new ArrayList<>();
                    AdsMainActivity.inHouseAdsList = new ArrayList<>();
                    AdsMainActivity.appsList.clear();
                    for (int i = 0; i < host.inHouseAds.size(); i++) {
                        //fill in house ads data
                        if (host.inHouseAds.get(i).getShowad()) {
                            // equals is called on the value of getOpenin, so a null openin throws
                            // into the catch. By then the AdMob block has already run, and the
                            // Facebook block is skipped.
                            if (host.inHouseAds.get(i).getOpenin().equals("playstore")) {
                                if (!host.isPackageInstalled(host.extractPackageId(host.inHouseAds.get(i).getApplink()))) {
                                    AdsMainActivity.inHouseAdsList.add(new IhAdsDetail(
                                            host.inHouseAds.get(i).getIhads_id(),
                                            host.inHouseAds.get(i).getShowad(),
                                            host.inHouseAds.get(i).getOpenin(),
                                            host.inHouseAds.get(i).getApplink(),
                                            host.inHouseAds.get(i).getShowreview(),
                                            host.inHouseAds.get(i).getReviewcount(),
                                            host.inHouseAds.get(i).getShowrating(),
                                            host.inHouseAds.get(i).getShowdouble(),
                                            host.inHouseAds.get(i).getRatingcount(),
                                            host.inHouseAds.get(i).getTitle(),
                                            host.inHouseAds.get(i).getSubtitle(),
                                            host.inHouseAds.get(i).getIcon(),
                                            host.inHouseAds.get(i).getExtratext(),
                                            host.inHouseAds.get(i).getButtontext(),
                                            host.inHouseAds.get(i).getBigimage(),
                                            host.inHouseAds.get(i).getDesc_title(),
                                            host.inHouseAds.get(i).getDesc_text()
                                    ));

                                    // AppsDetails receives the empty string as its sixth argument;
                                    // every other value is copied from the same in-house entry.
                                    AdsMainActivity.appsList.add(new AppsDetails(
                                            host.inHouseAds.get(i).getIhads_id(),
                                            host.inHouseAds.get(i).getIcon(),
                                            host.inHouseAds.get(i).getTitle(),
                                            host.inHouseAds.get(i).getApplink(),
                                            host.inHouseAds.get(i).getShowad(),
                                            "",
                                            host.inHouseAds.get(i).getOpenin(),
                                            host.inHouseAds.get(i).getButtontext()
                                    ));
                                }
                            } else {
                                // Entries that do not open in the Play Store skip the install
                                // check and are copied whenever getShowad is true.
                                AdsMainActivity.inHouseAdsList.add(new IhAdsDetail(
                                        host.inHouseAds.get(i).getIhads_id(),
                                        host.inHouseAds.get(i).getShowad(),
                                        host.inHouseAds.get(i).getOpenin(),
                                        host.inHouseAds.get(i).getApplink(),
                                        host.inHouseAds.get(i).getShowreview(),
                                        host.inHouseAds.get(i).getReviewcount(),
                                        host.inHouseAds.get(i).getShowrating(),
                                        host.inHouseAds.get(i).getShowdouble(),
                                        host.inHouseAds.get(i).getRatingcount(),
                                        host.inHouseAds.get(i).getTitle(),
                                        host.inHouseAds.get(i).getSubtitle(),
                                        host.inHouseAds.get(i).getIcon(),
                                        host.inHouseAds.get(i).getExtratext(),
                                        host.inHouseAds.get(i).getButtontext(),
                                        host.inHouseAds.get(i).getBigimage(),
                                        host.inHouseAds.get(i).getDesc_title(),
                                        host.inHouseAds.get(i).getDesc_text()
                                ));

                                AdsMainActivity.appsList.add(new AppsDetails(
                                        host.inHouseAds.get(i).getIhads_id(),
                                        host.inHouseAds.get(i).getIcon(),
                                        host.inHouseAds.get(i).getTitle(),
                                        host.inHouseAds.get(i).getApplink(),
                                        host.inHouseAds.get(i).getShowad(),
                                        "",
                                        host.inHouseAds.get(i).getOpenin(),
                                        host.inHouseAds.get(i).getButtontext()
                                ));
                            }
                        }
                    }
                    //set ih ads data
                    //set more list for ads
                    host.adsPrefs.setInHouseAdDetails(AdsMainActivity.inHouseAdsList);
                    // Both lists are saved even when the filter removed every entry, so the prefs
                    // can end up holding empty lists.
                    host.adsPrefs.setMoreAppsDetails(AdsMainActivity.appsList);

                    if (AdsMainActivity.fromPlayStore) {

                    }
                }
                // The size check also ensures dataFB is non-null here, because dataFB was taken
                // from the first element of this same list.
                if (host.fbAds != null && host.fbAds.size() > 0) {
                    // The first Facebook entry fills setAdsDefaultsFB in the same positional
                    // order. Its three dialog flags come from getUpdate, getAds and
                    // getNotification.
                    host.adsPrefs.setAdsDefaultsFB(dataFB.getShowAds(), dataFB.getAdsCount(), dataFB.getShowLoading(), dataFB.getAllowAccess(), dataFB.getAppAdDialogCount(), dataFB.getgBanner1(), dataFB.getgBanner2(),
                            dataFB.getgBanner3(), dataFB.getgInter1(), dataFB.getgInter2(), dataFB.getgInter3(), dataFB.getgAppopen1(), dataFB.getgAppopen2(), dataFB.getgAppopen3(), dataFB.getgNative1(), dataFB.getgNative2(), dataFB.getgNative3(),
                            dataFB.getgRewarded1(), dataFB.getgRewarded2(), dataFB.getgRewarded3(), dataFB.getgRewardinter1(), dataFB.getgRewardinter2(), dataFB.getgRewardinter3(), dataFB.getShowGbanner1(), dataFB.getShowGbanner2(), dataFB.getShowGbanner3(),
                            dataFB.getShowGInter1(), dataFB.getShowGInter2(), dataFB.getShowGInter3(), dataFB.getShowGappopen1(), dataFB.getShowGappopen2(), dataFB.getShowGappopen3(), dataFB.getShowGnative1(), dataFB.getShowGnative2(), dataFB.getShowGnative3(),
                            dataFB.getShowGrewarded1(), dataFB.getShowGrewarded2(), dataFB.getShowGrewarded3(), dataFB.getShowGrewardinter1(), dataFB.getShowGrewardinter2(), dataFB.getShowGrewardinter3(), dataFB.getExtraPara1(), dataFB.getExtraPara2(), dataFB.getExtraPara3(), dataFB.getExtraPara4(),
                            dataFB.getUpdate(), dataFB.getAds(), dataFB.getNotification(), dataFB.getAdDialogTitle(), dataFB.getAdAppName(), dataFB.getAdAppShortDesc(), dataFB.getAdMessage(), dataFB.getAdAppUrl(),
                            dataFB.getAdIconUrl(), dataFB.getAdBannerUrl(), dataFB.getAdButtontext(), dataFB.getAdShowCancel(), dataFB.getNotDialogTitle(), dataFB.getNotMessage(), dataFB.getNotShowCancel(),
                            dataFB.getUpdateDialogTitle(), dataFB.getUpdateTitle(), dataFB.getUpdateAppUrl(), dataFB.getUpdateMessage(), dataFB.getUpdateVersionName(), dataFB.getUpdateShowCancel());

                    // These steps repeat the AdMob block. adCounter is read again after
                    // setAdsDefaultsFB, and when both lists are present every enabled preload
                    // starts a second time.
                    AdsMainActivity.adsFetched = true;
                    AdsMainActivity.adCounter = host.adsPrefs.adCount();

                    if (ConstantAds.PRELOAD_INTERSTITIAL) {
                        host.loadAllInterstitials();
                        host.loadAllFbInterstitials();
                    }
                    if (!host.adsPrefs.showRewardInter3()) {
                        host.loadNativeAds();
                    }
                    if (ConstantAds.PRELOAD_REWARD) {
                        host.loadRewardedAds();
                    }
                    if (ConstantAds.PRELOAD_APPOPEN) host.loadAppOpenAds();
                }
            }
        } catch (Exception e) {
            // Any failure is only printed; no state is rolled back.
            e.printStackTrace();
        }
    }
}
