/*
 * Tests of the main screen against the MockWebServer from AppTest, with either a custom Dispatcher
 * or the default one behind startMain. They check the page menu and feed lists the downloads
 * produce, the toast on a failed connection, and both FeedConnect classes answering JSON, errors,
 * dropped connections and "null" bodies. They also check reading a feed, and choosing a theme or a
 * grid layout. Those two choices are read back from the "feedTempsetting" preferences and from
 * static fields of MainActivity.
 */
package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telsaro.cbollyoowd.ThemeActivity;
import com.telsaro.feedtemp.FeedData.FeedDB;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public class MainActivityTest extends AppTest {

    @Test
    public void startDownloadsPagesAndPickingOneListsItsFeedsUnreadInBlue() throws Exception {
        startMain();
        RecyclerView menu = main.findViewById(R.id.mnu_list);
        // The menu holds three rows: the placeholder first, then the two pages the server returns.
        assertEquals(3, menu.getAdapter().getItemCount());
        String[] titles = {"Cant Get Pages", "News", "Media"};
        for (int page = 0; page < titles.length; page++) {
            assertEquals(titles[page], ((TextView) row(menu, page).itemView.findViewById(R.id.tv_mnu_titl)).getText().toString());
        }
        // row_index is a static field of mnuAdabter that marks the selected row, and it starts at
        // the first row.
        assertEquals(0, MainActivity.mnuAdabter.row_index);

        // Clicking the third row (Media) sets row_index to 2 and lists that page's four feeds.
        row(menu, 2).itemView.performClick();
        idle();
        assertEquals(2, MainActivity.mnuAdabter.row_index);
        RecyclerView feeds = main.findViewById(R.id.feed_list);
        assertEquals(4, feeds.getAdapter().getItemCount());
        assertEquals("Talk", feedTitle(feeds, 0).getText().toString());
        // Unread feeds show in blue. After a feed is read it shows in black.
        assertEquals(Color.BLUE, feedTitle(feeds, 0).getCurrentTextColor());
        assertEquals("Programme", feedTitle(feeds, 3).getText().toString());
    }

    @Test
    public void serverErrorShowsTheToastAndTheAppGoesOn() throws Exception {
        startMain(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        // The toast comes from a background request, so waitFor polls for it. Its text is "Error
        // With Connection" followed directly by the status code, 500.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error With Connection500"));
        idle();
        assertFalse(main.isFinishing());
        // The failure leaves the activity running, with only the placeholder in the menu.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.mnu_list)).getAdapter().getItemCount());
    }

    @Test
    public void connectionsFillWhatTheyReturnAndOutliveErrorsAndEmptyBodies() throws Exception {
        // Paths listed in ANSWERS get their JSON. "/gone" drops the connection at once. "/empty"
        // gets 200 with the body "null". Any other path gets 500 with "null".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String json = ANSWERS.get(request.getPath());
                if (request.getPath().endsWith("/gone")) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                return json != null ? new MockResponse().setBody(json)
                        : new MockResponse().setResponseCode(request.getPath().endsWith("/empty") ? 200 : 500).setBody("null");
            }
        });
        server.start();
        String url = server.url("/").toString();
        Context context = RuntimeEnvironment.getApplication();

        com.telsaro.feedtemp.Connection.FeedConnect connect = new com.telsaro.feedtemp.Connection.FeedConnect(context);
        // Both calls return at once and fill their result later, so the test waits until the list
        // holds two feeds and the page has its title.
        ArrayList<Feed> feeds = connect.syncFeeds(url + "feeds/1");
        FeedPage page = connect.getMnuDetails(url + "page/1");
        waitFor(() -> feeds.size() == 2 && "News".equals(page.getTitle()));
        assertEquals("News", page.getTitle());
        // A 200 "null" body empties the list returned by the first call, so one FeedConnect keeps
        // filling the same list across calls.
        connect.syncFeeds(url + "feeds/empty");
        waitFor(feeds::isEmpty);
        // A 500 adds exactly one toast and leaves the list empty.
        connect.syncFeeds(url + "feeds/error");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(feeds.isEmpty());

        // The cbollyoowd FeedConnect also toasts once for a 500 and once for a dropped connection,
        // giving three toasts in all.
        com.telsaro.cbollyoowd.Connection.FeedConnect other = new com.telsaro.cbollyoowd.Connection.FeedConnect(context);
        other.syncFeeds(url + "feeds/error");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        other.syncFeeds(url + "feeds/gone");
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        ArrayList<Feed> media = other.syncFeeds(url + "feeds/2");
        FeedPage mediaPage = other.getMnuDetails(url + "page/2");
        waitFor(() -> media.size() == 4 && "Media".equals(mediaPage.getTitle()));
        assertEquals("Media", mediaPage.getTitle());
        // An empty page answer sets mnuItems to null.
        other.getMnuDetails(url + "page/empty");
        waitFor(() -> other.mnuItems == null);
        other.syncFeeds(url + "feeds/empty");
        waitFor(media::isEmpty);
        assertTrue(media.isEmpty());
        // The "null" bodies with status 200 add no toast, so the count stays at 3.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void readingAFeedShowsItAndOnReturnMarksItReadAndStoresThePageCount() throws Exception {
        startMain();
        FeedDetails details = openFeed(1, "Town hall");
        // Once this feed is open, the static showAdsWhen is 1.
        assertEquals(1, MainActivity.showAdsWhen);
        assertEquals("News", details.getTitle().toString());
        TextView title = details.findViewById(R.id.feed_detail_Titl);
        idle();
        assertEquals("Town hall", title.getText().toString());
        assertTrue(title.getGlobalVisibleRect(new Rect()));
        // The date line joins the page title and the feed date with " / ".
        assertEquals("News / 2026-12-02", ((TextView) details.findViewById(R.id.feed_detail_date)).getText().toString());
        Spanned description = (Spanned) ((TextView) details.findViewById(R.id.feed_detail_desc)).getText();
        assertTrue(description.toString().startsWith("Hall"));
        // The description holds one ImageSpan whose drawable is a Picasso Target. Delivering a 40
        // by 30 bitmap sets the bounds to exactly that size.
        ImageSpan[] images = description.getSpans(0, description.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertTrue(images[0].getDrawable() instanceof Target);
        ((Target) images[0].getDrawable()).onBitmapLoaded(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
        assertEquals(new Rect(0, 0, 40, 30), images[0].getDrawable().getBounds());

        details.finish();
        // After finishing the details screen and returning, the read feed shows black and the next
        // one blue, and page 1's page_count_feeds is stored as "1".
        returnToMain(details);
        RecyclerView feeds = main.findViewById(R.id.feed_list);
        assertEquals("Town hall", feedTitle(feeds, 0).getText().toString());
        assertEquals(Color.BLACK, feedTitle(feeds, 0).getCurrentTextColor());
        assertEquals(Color.BLUE, feedTitle(feeds, 1).getCurrentTextColor());
        Cursor page = FeedDB.getInstance(main).pageDao().getPageById("1");
        page.moveToFirst();
        assertEquals("1", page.getString(page.getColumnIndex("page_count_feeds")));
        page.close();
    }

    @Test
    public void pickedThemeIsStoredAndMainComesBackWithIt() throws Exception {
        startMain();
        shadowOf(main).clickMenuItem(R.id.action_theme);
        // The theme menu item starts ThemeActivity for a result. Checking radio_red finishes it
        // and saves the style id under "currenTheme".
        ThemeActivity theme = startedForResult(ThemeActivity.class);
        ((RadioGroup) theme.findViewById(R.id.radioGroup)).check(R.id.radio_red);
        assertTrue(theme.isFinishing());
        assertEquals(R.style.AppTheme_Red, main.getSharedPreferences("feedTempsetting", Context.MODE_PRIVATE).getInt("currenTheme", 0));

        returnToMain(theme);
        // On return the static currenTheme holds the same style.
        assertEquals(R.style.AppTheme_Red, MainActivity.currenTheme);
    }

    @Test
    public void gridLayoutChoiceGivesTheFeedListAGrid() throws Exception {
        startMain();
        shadowOf(main).clickMenuItem(R.id.action_layout);
        // Checking radio_grid finishes the chooser and stores viewCode 2. On return, main's feed
        // list uses a GridLayoutManager.
        FeedLayoutSelectActivity select = startedForResult(FeedLayoutSelectActivity.class);
        ((RadioGroup) select.findViewById(R.id.radioGroup)).check(R.id.radio_grid);
        assertTrue(select.isFinishing());

        returnToMain(select);
        assertTrue(((RecyclerView) main.findViewById(R.id.feed_list)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, main.getSharedPreferences("feedTempsetting", Context.MODE_PRIVATE).getInt("viewCode", 0));
    }
}
