/*
 * Builds the home screen from three parts. Six image slots are filled from the first six entries
 * of the shuffled inherited models list. A pair of sections is toggled by an adsPrefs flag. A
 * category list is backed by data requested from a spreadsheet web app through Retrofit. Each slot
 * opens its entry's link either as a browser custom tab, falling back to Helpers when no matching
 * activity exists, or in WebViewActivity. The static dataList is reset here and read later by
 * CategoryActivity, and everything after the layout depends on isNetworkAvailable at creation
 * time.
 */
package com.draledor.web.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.series.adapter.CategoryAdapter;
import app.series.api.SheetApi;
import app.ui.task.DataLoadCallback;
import app.base.util.helpers.Helpers;

import com.bumptech.glide.Glide;
import com.draledor.web.common.MySharedPreferences;
import com.draledor.web.model.DataModel;
import com.webseries.review.ullu.web.series.R;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends BaseActivity {
    public RecyclerView categoryRecycler;
    public CategoryAdapter adapter;
    /**
     * Shared with CategoryActivity, which filters it by category title. Because it is static, its
     * contents outlive this instance, and it is cleared each time onCreate runs.
     */
    public static ArrayList<DataModel> dataList;
    /** Base URL of the spreadsheet web app; a run or a test points it at another server. */
    public static String sheetUrl = "https://script.google.com/macros/s/YOUR_SCRIPT_ID/";
    /**
     * Holds this activity so the anonymous click listeners can pass it to Glide and to Intents,
     * where a bare this would mean the listener.
     */
    public Activity activity;

    /**
     * Back goes to ThankYouActivity and finishes this one. Offline it only shows a toast and the
     * activity stays.
     */
    @Override
    public void onBackPressed() {
        if (isNetworkAvailable(this)) {
            Intent intent = new Intent(this, ThankYouActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The steps after the layout run in a fixed order: reset dataList, check the network, bind the
     * ads and six slots, set the flag-driven sections, and start the sheet request last. The slots
     * therefore work before any sheet data returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;
        // Cleared before the network check, so an offline start leaves CategoryActivity with
        // nothing to filter.
        dataList = new ArrayList<>();


        if (isNetworkAvailable(this)) {
            showBannerAd(findViewById(R.id.lay_banner));

            // Only the exact string "1" stores true through savePassword. Any other value leaves
            // the stored preference untouched.
            if (adsPrefs.updateVersionName_fb().equals("1")) {
                MySharedPreferences.savePassword(MainActivity.this, true);
            }
            // Shuffling in place decides which entries fill the six slots, so the slot order
            // changes between creations. models must hold at least six entries, since get(5) below
            // throws IndexOutOfBoundsException on a shorter list.
            Collections.shuffle(models);
            // Glide loads asynchronously and draws into iv1 once the image arrives, so onCreate
            // does not block on the download.
            Glide.with(activity).load(models.get(0).getImage_url()).into(((ImageView) findViewById(R.id.iv1)));

            findViewById(R.id.iv1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An open type of exactly "1" opens the link as a custom tab. Any other value
                    // opens it in WebViewActivity under the "URL" extra.
                    if (models.get(0).getOpen_type().equals("1")) {
                        try {
                            // The intent is built by hand rather than through a CustomTabsIntent
                            // builder, so each custom tab extra below is set explicitly.
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            // A freshly created intent carries no extras, so this branch runs
                            // every time.
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                // Storing a null binder under the session key marks the intent as
                                // a custom tab request when no session is bound.
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            // Instant apps are allowed, and a share state of 0 is the library's
                            // default sharing setting.
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Open the link in Chrome
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            // launchUrl sets the parsed link as the intent data and starts it.
                            // Because the package is pinned, a device without that package throws
                            // ActivityNotFoundException, which sends control to the catch.
                            customTabsIntent.launchUrl(v.getContext(), Uri.parse(models.get(0).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            // The fallback rebuilds the same extras on a new intent with no
                            // package set, and the launch is left to Helpers.openFallback.
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                // The same session marker as in the first branch, added through
                                // Helpers instead of BundleCompat.
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            // These extras are set again because the catch starts from a new
                            // intent, not the one built in the try block.
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // openFallback receives the whole model rather than only its link,
                            // together with the prepared custom tabs intent and the view's
                            // context.
                            Helpers.openFallback(models.get(0), customTabsIntent, v.getContext());
                        }
                    } else {
                        // The link travels in the "URL" extra. The context is the saved activity
                        // field because this code runs inside the listener.
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(0).getLink_url()));
                    }
                }
            });


            // Slot two repeats slot one's flow for models.get(1): open type "1" tries the pinned
            // custom tab and then Helpers, and any other value uses WebViewActivity.
            Glide.with(activity).load(models.get(1).getImage_url()).into(((ImageView) findViewById(R.id.iv2)));

            findViewById(R.id.iv2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener reads models when clicked, not when bound, so if the same list
                    // is reshuffled later, this slot opens whatever entry then sits at index 1.
                    if (models.get(1).getOpen_type().equals("1")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Open the link in Chrome
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            // Same pinned-package launch as slot one; only the index into models
                            // differs.
                            customTabsIntent.launchUrl(v.getContext(), Uri.parse(models.get(1).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Same fallback as slot one, handed models.get(1).
                            Helpers.openFallback(models.get(1), customTabsIntent, v.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(1).getLink_url()));
                    }
                }
            });


            // Slot three, bound to models.get(2) with the same three-way choice as the slots
            // above.
            Glide.with(activity).load(models.get(2).getImage_url()).into(((ImageView) findViewById(R.id.iv3)));
            findViewById(R.id.iv3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(2).getOpen_type().equals("1")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Open the link in Chrome
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            // If this launch throws, nothing opens until the catch below hands
                            // models.get(2) to Helpers.
                            customTabsIntent.launchUrl(v.getContext(), Uri.parse(models.get(2).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(2), customTabsIntent, v.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(2).getLink_url()));
                    }
                }
            });


            // Slot four, bound to models.get(3). The image and the click both read the same index.
            Glide.with(activity).load(models.get(3).getImage_url()).into(((ImageView) findViewById(R.id.iv4)));
            findViewById(R.id.iv4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(3).getOpen_type().equals("1")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Open the link in Chrome
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            customTabsIntent.launchUrl(v.getContext(), Uri.parse(models.get(3).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Slot four's fallback, handed models.get(3).
                            Helpers.openFallback(models.get(3), customTabsIntent, v.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(3).getLink_url()));
                    }
                }
            });


            // Slot five, bound to models.get(4).
            Glide.with(activity).load(models.get(4).getImage_url()).into(((ImageView) findViewById(R.id.iv5)));
            findViewById(R.id.iv5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(4).getOpen_type().equals("1")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Open the link in Chrome
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            customTabsIntent.launchUrl(v.getContext(), Uri.parse(models.get(4).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(4), customTabsIntent, v.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(4).getLink_url()));
                    }
                }
            });


            // Slot six uses models.get(5), the highest index read, which is why the list must hold
            // at least six entries.
            Glide.with(activity).load(models.get(5).getImage_url()).into(((ImageView) findViewById(R.id.iv6)));
            findViewById(R.id.iv6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (models.get(5).getOpen_type().equals("1")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            // Open the link in Chrome
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            customTabsIntent.launchUrl(v.getContext(), Uri.parse(models.get(5).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Create the custom tabs intent
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(5), customTabsIntent, v.getContext());
                        }
                    } else {
                        // For slot six, an open type other than "1" also uses WebViewActivity,
                        // reading the link from models.get(5) at click time.
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(5).getLink_url()));
                    }
                }
            });

            // Only "1" shows ll1 and ll2. Any other value hides both, and the image slots above
            // are bound either way.
            if (adsPrefs.updateMessage_fb().equals("1")) {
                findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                findViewById(R.id.ll2).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll1).setVisibility(View.GONE);
                findViewById(R.id.ll2).setVisibility(View.GONE);
            }


            // The category list is hidden and the progress view shown before the request starts.
            // onCreate itself never reverses this.
            categoryRecycler = findViewById(R.id.Category_RV);
            categoryRecycler.setVisibility(View.GONE);
            findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);

            // A new Retrofit instance is built on every creation, pointed at sheetUrl, with Gson
            // converting the response.
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in "/", so sheetUrl must keep
            // its trailing slash when it is pointed at another server.
            builder.baseUrl(sheetUrl);
            GsonConverterFactory factory = GsonConverterFactory.create();
            builder.addConverterFactory(factory);
            // getSheet receives adsPrefs.extrapara1() and the literal "data". enqueue is
            // asynchronous, so onCreate returns before the response is handled by
            // DataLoadCallback.
            builder.build().create(SheetApi.class).getSheet(adsPrefs.extrapara1(), "data").enqueue(new DataLoadCallback(MainActivity.this));

        } else {
            // Offline, the slots, ads and request are all skipped, leaving the layout's default
            // state and an empty dataList.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
}
