/*
 * Robolectric tests that build the app's page activities from intent extras, then check what each
 * one shows and which activity it starts. Each test builds its activity with setup(), which runs
 * it through create, start and resume, then reads its views or the next intent recorded by the
 * activity's shadow. The two description tests share assertOpensDownload, which clicks a download
 * control and checks the DownloadActivity intent it starts. Each of them also builds a second
 * activity without a download link to check that the control is hidden.
 */
package com.draledor.web.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.webseries.review.ullu.web.series.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void webViewLoadsTheUrlAndKeepsFollowedLinksInside() {
        // The URL extra is the page the activity must have loaded by the time setup() returns.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("URL", "https://example.com/start")).setup().get();
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals("https://example.com/start", webView.getLastLoadedUrl());

        // Calling the client's shouldOverrideUrlLoading directly stands in for a tapped link; the
        // test expects true, and the URL then becomes the last one loaded, so the link opens in
        // this same WebView.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://example.com/next"));
        assertEquals("https://example.com/next", webView.getLastLoadedUrl());
    }

    @Test
    public void privacyShowsThePolicyWithItsLineBreaks() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

        // Only the first entry of the privacyPolicy array is compared, and the contains check
        // makes sure that entry has a line break, so the equality also proves the breaks reach the
        // TextView.
        String policy = activity.getResources().getStringArray(R.array.privacyPolicy)[0];
        assertTrue(policy.contains("\n"));
        assertEquals(policy, ((TextView) activity.findViewById(R.id.txt_privacy)).getText().toString());
    }

    @Test
    public void youtubeDescriptionShowsItsItemAndOpensThePlayerAndTheDownload() {
        // The download key is spelled downoad_link, as the activity reads it; ID is passed but
        // never asserted.
        Intent extras = new Intent().putExtra("TITLE", "Dark Hour").putExtra("VideoId", "YE7VzlLtp-4")
                .putExtra("downoad_link", "https://example.com/files/dark-hour.mp4").putExtra("ID", "5");
        YoutubeDescriptionActivity activity = Robolectric.buildActivity(YoutubeDescriptionActivity.class, extras).setup().get();
        assertEquals("Dark Hour", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.btn_play).performClick();
        // getNextStartedActivity takes the oldest intent not yet read, so the player intent must
        // be read before the download click records another.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("YE7VzlLtp-4", player.getStringExtra("link"));
        assertOpensDownload(activity.findViewById(R.id.btn_download), activity, "https://example.com/files/dark-hour.mp4", "Dark Hour");

        // Without downoad_link the download control must be GONE, not merely INVISIBLE.
        YoutubeDescriptionActivity noDownload = Robolectric.buildActivity(YoutubeDescriptionActivity.class,
                new Intent().putExtra("TITLE", "Dark Hour").putExtra("VideoId", "YE7VzlLtp-4")).setup().get();
        assertEquals(View.GONE, noDownload.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void serverDescriptionShowsItsItemAndOpensTheVideoAndTheDownload() {
        // IMAGE points at a bundled asset; how it is displayed is not asserted.
        Intent extras = new Intent().putExtra("Category", "Thriller").putExtra("TITLE", "Night Watch")
                .putExtra("IMAGE", "file:///android_asset/games/game4.png").putExtra("Video_link", "https://example.com/night-watch")
                .putExtra("downoad_link", "https://example.com/files/night-watch.mp4").putExtra("ID", "4").putExtra("TEXT", "A guard.");
        ServerDescriptionActivity activity = Robolectric.buildActivity(ServerDescriptionActivity.class, extras).setup().get();
        assertEquals("Thriller", ((TextView) activity.findViewById(R.id.tv_category)).getText().toString());
        assertEquals("Night Watch", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("A guard.", ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());

        activity.findViewById(R.id.btn_play).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Server items play through WebViewActivity with Video_link passed on as URL, while
        // YouTube items go to YoutubePayerActivity with the id as link.
        assertEquals("https://example.com/night-watch", web.getStringExtra("URL"));
        assertOpensDownload(activity.findViewById(R.id.btn_download), activity, "https://example.com/files/night-watch.mp4", "Night Watch");

        ServerDescriptionActivity noDownload = Robolectric.buildActivity(ServerDescriptionActivity.class,
                new Intent().putExtra("TITLE", "Night Watch").putExtra("Video_link", "https://example.com/night-watch")).setup().get();
        assertEquals(View.GONE, noDownload.findViewById(R.id.btn_download).getVisibility());
    }

    /**
     * Checks that the control is visible, clicks it, and requires the next started intent to
     * target DownloadActivity with the given link and title extras; this consumes that intent from
     * the shadow's queue.
     */
    private static void assertOpensDownload(View control, android.app.Activity activity, String link, String title) {
        assertEquals(View.VISIBLE, control.getVisibility());
        control.performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(link, download.getStringExtra("link"));
        assertEquals(title, download.getStringExtra("title"));
    }
}
