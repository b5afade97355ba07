/*
 * Tests of the in-app web view and the YouTube player. The detail button opens the cbollyoowd
 * FeedWebView, whose WebViewClient sends media links to the player activities. A back press there
 * either steps back in the page history or finishes the screen, showing the interstitial through
 * the static ad counters of MainActivity. The YouTube player turns watch links and short links
 * into embed addresses and pauses and resumes its WebView along with the activity.
 */
package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsaro.cbollyoowd.FeedWebView;
import com.telsaro.cbollyoowd.YoutubePlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WebViewTest extends AppTest {

    @Test
    public void webViewLoadsHandsMediaToPlayersWalksBackAndShowsTheInterstitialOnLeaving() throws Exception {
        startMain();
        FeedDetails details = openFeed(1, "Town hall");
        details.findViewById(R.id.feed_detail_button).performClick();
        FeedWebView web = next(details, FeedWebView.class);
        WebView page = web.findViewById(R.id.feedd_webView);
        assertEquals("http://news.test/hall.html", shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Clears the recorded starts, so each getNextStartedActivity below returns only what the
        // client started.
        shadowOf(web).clearNextStartedActivities();
        // An mp3 address goes to PlayerActivty, an "appyet.video:" prefix to VideoPlayerActivity,
        // and a youtube watch link to YoutubePlayerActivity. The client must take over loading
        // (return true) for each.
        String[][] links = {
                {"http://media.test/a.mp3", PlayerActivty.class.getName()},
                {"appyet.video:http://media.test/b.mp4", VideoPlayerActivity.class.getName()},
                {"https://www.youtube.com/watch?v=x1", YoutubePlayerActivity.class.getName()},
        };
        Intent opened = null;
        for (String[] link : links) {
            assertTrue(client.shouldOverrideUrlLoading(page, link[0]));
            opened = shadowOf(web).getNextStartedActivity();
            assertEquals(link[1], opened.getComponent().getClassName());
        }
        // The last intent, the one for YouTube, is built into a real player, which is then closed
        // with back.
        Robolectric.buildActivity(YoutubePlayerActivity.class, opened).setup().get().onBackPressed();
        client.onPageFinished(page, "http://www.tsn.test/next.html");
        // Once that tsn page has finished, loading the same address is left to the WebView and
        // starts no activity.
        assertFalse(client.shouldOverrideUrlLoading(page, "http://www.tsn.test/next.html"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // The feedtemp FeedWebView also lets that address load in its own view.
        Intent other = new Intent(main, com.telsaro.feedtemp.FeedWebView.class).putExtra("url", "http://news.test/hall.html");
        WebView otherPage = Robolectric.buildActivity(com.telsaro.feedtemp.FeedWebView.class, other).setup().get().findViewById(R.id.feedd_webView);
        assertFalse(shadowOf(otherPage).getWebViewClient().shouldOverrideUrlLoading(otherPage, "http://www.tsn.test/next.html"));

        // Two history entries make goBack possible, so back steps back once in the page instead of
        // finishing.
        shadowOf(page).pushEntryToHistory("http://news.test/hall.html");
        shadowOf(page).pushEntryToHistory("http://news.test/next.html");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        // With showAdsWhen at 6, back finishes the screen, resets the counter to 0 and sets
        // showShareInterstitialAd to 1.
        MainActivity.showAdsWhen = 6;
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(0, MainActivity.showAdsWhen);
        assertEquals(1, MainActivity.showShareInterstitialAd);
    }

    @Test
    public void youtubePlayerLoadsTheEmbedAddressOfTheVideoAndResumesItOnReturn() throws Exception {
        startMain();
        FeedDetails details = openFeed(2, "Bridge");
        details.findViewById(R.id.feed_detail_button).performClick();
        YoutubePlayerActivity player = next(details, YoutubePlayerActivity.class);
        WebView video = player.findViewById(R.id.youtube_webview);
        // The watch id bRiDgE1 becomes "embed/bRiDgE1?autoplay=1". The short youtu.be link below
        // maps to the same form with its id sH0rT2.
        assertEquals("https://www.youtube.com/embed/bRiDgE1?autoplay=1", shadowOf(video).getLastLoadedUrl());

        Intent shortLink = new Intent(main, YoutubePlayerActivity.class).putExtra("url", "https://youtu.be/sH0rT2");
        ActivityController<YoutubePlayerActivity> controller = Robolectric.buildActivity(YoutubePlayerActivity.class, shortLink).setup();
        video = controller.get().findViewById(R.id.youtube_webview);
        assertEquals("https://www.youtube.com/embed/sH0rT2?autoplay=1", shadowOf(video).getLastLoadedUrl());
        // Pausing and resuming the activity must pause and resume the WebView as well.
        controller.pause().resume();
        assertTrue(shadowOf(video).wasOnPauseCalled() && shadowOf(video).wasOnResumeCalled());
    }
}
