/*
 * Robolectric tests of the feed detail screen. Each test starts the main screen and opens one feed
 * with openFeed, which takes a page number and a title. It then presses the detail button, the
 * share button or the favourite menu item. Finally it checks the intent that was started, the
 * stored favrorit value, the menu icon, or the favourites list on the main screen.
 */
package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.telsaro.cbollyoowd.FeedWebView;
import com.telsaro.cbollyoowd.YoutubePlayerActivity;
import com.telsaro.feedtemp.FeedData.FeedDB;

import org.junit.Test;

public class FeedDetailsTest extends AppTest {

    @Test
    public void buttonOpensTheLinkByPageType() throws Exception {
        startMain();
        // Each row holds a page number, a feed title, the activity the detail button must open,
        // and the link it must pass. For example, "Talk" on page 2 must open PlayerActivty with
        // its mp3 address, while a youtube watch link must go to YoutubePlayerActivity.
        Object[][] routes = {
                {1, "Town hall", FeedWebView.class, "http://news.test/hall.html"},
                {2, "Talk", PlayerActivty.class, "http://media.test/talk.mp3"},
                {2, "Clip", VideoPlayerActivity.class, "http://media.test/clip.mp4"},
                {2, "Bridge", YoutubePlayerActivity.class, "https://www.youtube.com/watch?v=bRiDgE1"},
                {2, "Programme", FeedWebView.class, "http://www.tsn.test/programme.html"},
        };
        for (Object[] route : routes) {
            FeedDetails details = openFeed((Integer) route[0], (String) route[1]);
            details.findViewById(R.id.feed_detail_button).performClick();
            Intent opened = shadowOf(details).getNextStartedActivity();
            assertEquals(((Class<?>) route[2]).getName(), opened.getComponent().getClassName());
            // VideoPlayerActivity receives its link as intent data and every other target as the
            // "url" extra, so the link is read from the place that target uses.
            String link = route[2] == VideoPlayerActivity.class ? opened.getDataString() : opened.getStringExtra("url");
            assertEquals(route[3], link);
        }
    }

    @Test
    public void shareSendsTheFeedTitleAndLink() throws Exception {
        startMain();
        FeedDetails details = openFeed(1, "Market");
        details.findViewById(R.id.fab_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra, and the subject
        // and text are read from that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Market", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://news.test/market.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteToggleStoresOneThenZeroAndMainListsTheFavourite() throws Exception {
        startMain();
        FeedDetails details = openFeed(2, "Clip");
        idle();
        MenuItem favourite = ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_isFav);
        // A feed that is not a favourite starts with the border icon.
        assertEquals(R.drawable.baseline_favorite_border_white_36, shadowOf(favourite.getIcon()).getCreatedFromResId());

        // The first toggle stores "1" and swaps to the filled icon. The favourites view on main
        // then lists exactly this one feed.
        details.onOptionsItemSelected(favourite);
        assertEquals("1", favrorit(details.feedID));
        assertEquals(R.drawable.baseline_favorite_white_36, shadowOf(favourite.getIcon()).getCreatedFromResId());
        shadowOf(main).clickMenuItem(R.id.action_favourites);
        RecyclerView feeds = main.findViewById(R.id.feed_list);
        assertEquals(1, feeds.getAdapter().getItemCount());
        assertEquals("Clip", feedTitle(feeds, 0).getText().toString());

        // A second toggle writes "0" and restores the border icon, so the item alternates between
        // the two states.
        details.onOptionsItemSelected(favourite);
        assertEquals("0", favrorit(details.feedID));
        assertEquals(R.drawable.baseline_favorite_border_white_36, shadowOf(favourite.getIcon()).getCreatedFromResId());
    }

    /**
     * Reads the favrorit column of the feed's row as a string straight from the DAO cursor. The
     * result of moveToFirst is not checked, so the id must exist.
     */
    private String favrorit(String feedId) {
        Cursor feed = FeedDB.getInstance(main).feedDAO().getFeedByID(feedId);
        feed.moveToFirst();
        String value = feed.getString(feed.getColumnIndex("favrorit"));
        feed.close();
        return value;
    }
}
