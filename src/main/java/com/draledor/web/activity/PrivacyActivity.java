/*
 * Builds a screen that, when the device reports a network, shows a banner ad and six image tiles
 * taken from the shared, freshly shuffled models list, then fills a text view with the bundled
 * privacy policy. Each tile loads its item's image with Glide. On tap it checks the item's open
 * type: "1" tries a Chrome custom tab and hands off to Helpers if Chrome is missing, while any
 * other value opens WebViewActivity with the link under "URL". An ad preference flag shows or
 * hides two layout rows. Without a network a toast replaces all of that, but the policy text is
 * still set.
 */
package com.draledor.web.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.BundleCompat;

import app.base.BaseActivity;
import app.base.util.helpers.Helpers;

import com.bumptech.glide.Glide;
import com.webseries.review.ullu.web.series.R;

import java.util.Collections;

/**
 * Relies on members it does not declare (models, adsPrefs, isNetworkAvailable and showBannerAd),
 * which it inherits from BaseActivity or that class's ancestors; the tiles and the row toggle
 * depend on them.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * The policy text view, looked up before the network check so the policy text can be set on
     * both the online and offline paths.
     */
    public TextView privacyText;
    /**
     * Reference to this activity, so the anonymous click listeners can pass it as a Glide or
     * Intent context; inside those listeners a bare this would mean the listener, not the
     * activity.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, because those lookups return null until the
        // layout is inflated.
        setContentView(R.layout.activity_privacy);

        // Set before any listener or Glide call reads it.
        activity = this;

        privacyText = findViewById(R.id.txt_privacy);

        // Offline, this whole block is skipped: no ad loads, models is not shuffled, the six tiles
        // get neither an image nor a click listener, and ll1 and ll2 keep whatever visibility the
        // layout gives them.
        if (isNetworkAvailable(PrivacyActivity.this)) {

            // Loads a banner into the lay_banner container through the inherited helper; it runs
            // only on the online path.
            showBannerAd(findViewById(R.id.lay_banner));

            // Reorders models in place on every creation, so each visit can put different items
            // in the six tiles. The tiles below read indices 0 to 5, so models must hold at least
            // six entries or get() throws IndexOutOfBoundsException.
            Collections.shuffle(models);

            // Tile 1 shows the item at index 0. The listener reads models.get(0) again at click
            // time, so it opens whatever item sits at index 0 when tapped.
            Glide.with(activity).load(models.get(0).getImage_url()).into((ImageView) findViewById(R.id.iv1));
            findViewById(R.id.iv1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the exact string "1" selects the custom tab path; any other open type,
                    // including another case or extra spaces, goes to the in-app WebViewActivity
                    // branch.
                    if (models.get(0).getOpen_type().equals("1")) {
                        // Open the link in a Chrome custom tab; fall back when Chrome is not available.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Pinning the package is what makes the fallback work: if Chrome is
                            // not installed, launchUrl throws ActivityNotFoundException and
                            // control moves to the catch block.
                            intent.setPackage("com.android.chrome");

                            // On this newly built intent the check always passes. Storing the
                            // session key, even with a null binder, is what marks the intent as a
                            // custom tab request that has no bound session.
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            // Asks the browser to allow instant apps for this link; the share
                            // state extra below is set to 0.
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            // Wraps the prepared intent as it is; the null second argument means
                            // no start animation bundle is passed when the tab launches.
                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            // launchUrl puts the parsed link into the intent's data and starts it
                            // from the tapped view's context.
                            launcher.launchUrl(view.getContext(), Uri.parse(models.get(0).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            // This intent has no package set, so it is not tied to Chrome. The
                            // item and the prepared launcher both go to Helpers, which
                            // decides how to open the link.
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(0), launcher, view.getContext());
                        }
                    } else {
                        // The link is passed to WebViewActivity as the "URL" string extra, with no
                        // Chrome check on this path.
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(0).getLink_url()));
                    }
                }
            });

            // Tile 2 repeats the first tile's load and click flow for the item at index 1; its
            // listener also reads the index only when tapped.
            Glide.with(activity).load(models.get(1).getImage_url()).into((ImageView) findViewById(R.id.iv2));
            findViewById(R.id.iv2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same "1" test as the first tile decides between the custom tab and the
                    // in-app page for index 1.
                    if (models.get(1).getOpen_type().equals("1")) {
                        // Open the link in a Chrome custom tab; fall back when Chrome is not available.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.chrome");

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            launcher.launchUrl(view.getContext(), Uri.parse(models.get(1).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(1), launcher, view.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(1).getLink_url()));
                    }
                }
            });

            // Tile 3 repeats the same flow for the item at index 2.
            Glide.with(activity).load(models.get(2).getImage_url()).into((ImageView) findViewById(R.id.iv3));
            findViewById(R.id.iv3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(2).getOpen_type().equals("1")) {
                        // Open the link in a Chrome custom tab; fall back when Chrome is not available.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.chrome");

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            launcher.launchUrl(view.getContext(), Uri.parse(models.get(2).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(2), launcher, view.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(2).getLink_url()));
                    }
                }
            });

            // Tile 4 repeats the same flow for the item at index 3.
            Glide.with(activity).load(models.get(3).getImage_url()).into((ImageView) findViewById(R.id.iv4));
            findViewById(R.id.iv4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(3).getOpen_type().equals("1")) {
                        // Open the link in a Chrome custom tab; fall back when Chrome is not available.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.chrome");

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            launcher.launchUrl(view.getContext(), Uri.parse(models.get(3).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(3), launcher, view.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(3).getLink_url()));
                    }
                }
            });

            // Tile 5 repeats the same flow for the item at index 4; the custom tab setup and the
            // Helpers fallback are built the same way as in the first tile.
            Glide.with(activity).load(models.get(4).getImage_url()).into((ImageView) findViewById(R.id.iv5));
            findViewById(R.id.iv5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(4).getOpen_type().equals("1")) {
                        // Open the link in a Chrome custom tab; fall back when Chrome is not available.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.chrome");

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            launcher.launchUrl(view.getContext(), Uri.parse(models.get(4).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(4), launcher, view.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(4).getLink_url()));
                    }
                }
            });

            // Same flow as the first tile, for the item at index 5. This is the highest index
            // read, which is why models needs at least six entries.
            Glide.with(activity).load(models.get(5).getImage_url()).into((ImageView) findViewById(R.id.iv6));
            findViewById(R.id.iv6).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (models.get(5).getOpen_type().equals("1")) {
                        // Open the link in a Chrome custom tab; fall back when Chrome is not available.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setPackage("com.android.chrome");

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle b = new Bundle();
                                BundleCompat.putBinder(b, "android.support.customtabs.extra.SESSION", null);
                                intent.putExtras(b);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            launcher.launchUrl(view.getContext(), Uri.parse(models.get(5).getLink_url()));
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);

                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Helpers.putSessionBinder("android.support.customtabs.extra.SESSION", null, intent);
                            }

                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                            CustomTabsIntent launcher = new CustomTabsIntent(intent, null);

                            Helpers.openFallback(models.get(5), launcher, view.getContext());
                        }
                    } else {
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("URL", models.get(5).getLink_url()));
                    }
                }
            });

            // Only an exact "1" from the ad preference makes both rows VISIBLE. Any other value
            // hides them with GONE, so they take no layout space.
            if (adsPrefs.updateMessage_fb().equals("1")) {
                findViewById(R.id.ll1).setVisibility(View.VISIBLE);
                findViewById(R.id.ll2).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll1).setVisibility(View.GONE);
                findViewById(R.id.ll2).setVisibility(View.GONE);
            }

            privacyText.setText(getIntent().getStringExtra("ans"));

        } else {
            // The toast only reports the missing network; onCreate carries on to set the policy
            // text below.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        // Show the bundled privacy policy text.
        android.content.res.Resources res = getResources();
        // Only the first entry is used, so the privacyPolicy array needs at least one item, or
        // index 0 throws.
        String[] privacy = res.getStringArray(R.array.privacyPolicy);
        // Runs on both paths and after any earlier setText, so this is the text the view ends up
        // showing. Raw newlines become <br/> because Html.fromHtml treats a newline as plain
        // whitespace; for example "A\nB" becomes "A<br/>B" and renders on two lines.
        privacyText.setText(Html.fromHtml(privacy[0].replaceAll("\n","<br/>")));
    }
}
