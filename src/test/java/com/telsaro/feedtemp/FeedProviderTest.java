/*
 * Tests of the feed content provider, reached through the application's ContentResolver, and of
 * the FeedDB DAOs that read the same tables. The checks cover the insert rules for feeds and
 * pages, the kinds of query selection, the MIME types, how updates mark feeds read and set page
 * counts, and the refusal of unknown URIs. One test builds the cbollyoowd provider directly and
 * calls it without the resolver. Another checks the placeholder page that the database holds
 * before anything is inserted.
 */
package com.telsaro.feedtemp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.telsaro.feedtemp.FeedData.FeedContract;
import com.telsaro.feedtemp.FeedData.FeedContract.feedEntry;
import com.telsaro.cbollyoowd.FeedData.cbollyoowdProvider;
import com.telsaro.feedtemp.FeedData.FeedDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeedProviderTest extends AppTest {

    /**
     * The resolver belongs to the Robolectric application, so each call goes to the provider
     * registered for the URI's authority.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Every feed is stored unread ("read" is "0"). The returned URI is what the provider gives
     * back, and a test reads it as null when the row was not stored.
     */
    private Uri insertFeed(String title, String link, String page, String favrorit) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        values.put("feedpage", page);
        values.put("favrorit", favrorit);
        values.put("read", "0");
        return resolver.insert(feedEntry.FEED_CONTENT_URI, values);
    }

    /**
     * Closes the cursor after reading its size, so query results can be passed in directly.
     */
    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void insertNeedsATitleAndIgnoresARepeatedLink() {
        try {
            // A null title must make the provider throw IllegalArgumentException; reaching fail
            // means the row was accepted.
            insertFeed(null, "http://a.test/1", "1", "0");
            fail("a feed without a title was stored");
        } catch (IllegalArgumentException expected) {
        }
        insertFeed("First", "http://a.test/1", "1", "0");
        // The same link inserted again returns null and the page still holds one row, so the link
        // works as a unique key and the second title is dropped.
        assertNull(insertFeed("Second", "http://a.test/1", "1", "0"));
        assertEquals(1, count(resolver.query(feedEntry.FEED_CONTENT_URI, null, "feedpage=?", new String[]{"1"}, null)));
    }

    @Test
    public void feedsAreQueriedByPageByFavouriteAndById() {
        insertFeed("A", "http://a.test/a", "1", "0");
        Uri b = insertFeed("B", "http://a.test/b", "1", "1");
        insertFeed("C", "http://a.test/c", "2", "1");
        // A and B are on page 1, which gives 2. B and C are favourites, which gives 2. A null
        // selection returns all three rows.
        assertEquals(2, count(resolver.query(feedEntry.FEED_CONTENT_URI, null, "feedpage=?", new String[]{"1"}, null)));
        assertEquals(2, count(resolver.query(feedEntry.FEED_CONTENT_URI, null, "favrorit=?", new String[]{"1"}, null)));
        assertEquals(3, count(resolver.query(feedEntry.FEED_CONTENT_URI, null, null, null, null)));
        Cursor byId = resolver.query(b, null, null, null, null);
        byId.moveToFirst();
        assertEquals("B", byId.getString(byId.getColumnIndex("title")));
        byId.close();
        // The table URI reports CONTENT_LIST_TYPE, and a URI with an id appended reports
        // CNTENT_ITEM_TYPE.
        assertEquals(feedEntry.CONTENT_LIST_TYPE, resolver.getType(feedEntry.FEED_CONTENT_URI));
        assertEquals(feedEntry.CNTENT_ITEM_TYPE, resolver.getType(b));
    }

    @Test
    public void pagesAreInsertedAndListedAndOnlyAPageCountUpdatesTheirCount() {
        ContentValues page = new ContentValues();
        page.put("_id", "7");
        page.put("pageid", "7");
        page.put("title", "Seven");
        resolver.insert(feedEntry.PAGE_CONTENT_URI, page);
        // One insert gives a count of 2 because the placeholder page is already stored.
        assertEquals(2, count(resolver.query(feedEntry.PAGE_CONTENT_URI, null, null, null, null)));

        Uri seven = ContentUris.withAppendedId(feedEntry.PAGE_CONTENT_URI, 7);
        ContentValues other = new ContentValues();
        other.put("title", "Renamed");
        // An update of page 7 that carries only a title leaves page_count_feeds null. Only values
        // containing page_count_feeds write it, and 3 reads back as the string "3".
        resolver.update(seven, other, null, null);
        assertNull(pageCount("7"));
        ContentValues count = new ContentValues();
        count.put("page_count_feeds", 3);
        resolver.update(seven, count, null, null);
        assertEquals("3", pageCount("7"));
    }

    /**
     * Returns page_count_feeds as a string, which is null while it has never been set.
     */
    private String pageCount(String pageId) {
        Cursor page = FeedDB.getInstance(RuntimeEnvironment.getApplication()).pageDao().getPageById(pageId);
        page.moveToFirst();
        String count = page.getString(page.getColumnIndex("page_count_feeds"));
        page.close();
        return count;
    }

    @Test
    public void feedIdUpdateMarksTheFeedRead() {
        Uri feed = insertFeed("A", "http://a.test/a", "1", "0");
        Uri other = insertFeed("B", "http://a.test/b", "1", "0");
        // The one-argument count falls with each feed marked read, from 2 to 1 to 0, so it counts
        // only the page's unread feeds.
        assertEquals(2, FeedDB.getInstance(RuntimeEnvironment.getApplication()).feedDAO().getFeedCountInPage("1"));
        // Empty ContentValues are enough to mark a feed read. This works on its item URI, and on
        // the table URI when the selection is "_id=?".
        resolver.update(feed, new ContentValues(), null, null);
        assertEquals(1, FeedDB.getInstance(RuntimeEnvironment.getApplication()).feedDAO().getFeedCountInPage("1"));
        String[] otherId = {String.valueOf(ContentUris.parseId(other))};
        resolver.update(feedEntry.FEED_CONTENT_URI, new ContentValues(), "_id=?", otherId);
        assertEquals(0, FeedDB.getInstance(RuntimeEnvironment.getApplication()).feedDAO().getFeedCountInPage("1"));
    }

    @Test
    public void daoCountsCountRowsAndAPagePropertyTellsAStoredPage() {
        insertFeed("A", "http://a.test/a", "1", "0");
        insertFeed("B", "http://a.test/b", "1", "1");
        insertFeed("C", "http://a.test/c", "2", "1");
        FeedDB db = FeedDB.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(3, db.feedDAO().getFeedCount());
        // The two-argument form takes a column name and a value. feedpage 1 matches A and B, and
        // favrorit 1 matches B and C.
        assertEquals(2, db.feedDAO().getFeedCountInPage("feedpage", "1"));
        assertEquals(2, db.feedDAO().getFeedCountInPage("favrorit", "1"));
        ContentValues page = new ContentValues();
        page.put("_id", "7");
        page.put("title", "Seven");
        resolver.insert(feedEntry.PAGE_CONTENT_URI, page);
        // The two pages are the placeholder and page 7.
        assertEquals(2, db.pageDao().getPageCount());

        PageProperty property = new PageProperty();
        property.setPagid("news");
        db.pageProprtyDAO().insertPage(property);
        // getPageProprty returns 1 for a stored pagid and 0 for one never inserted.
        assertEquals(1, db.pageProprtyDAO().getPageProprty("news"));
        assertEquals(0, db.pageProprtyDAO().getPageProprty("sport"));
    }

    @Test
    public void unregisteredProviderMarksAFeedReadThroughItsTableUri() throws Exception {
        // The cbollyoowd provider is created under the authority "com.telsaro.cbollyoowd", and its
        // insert and update are called on it directly.
        cbollyoowdProvider provider = Robolectric.buildContentProvider(cbollyoowdProvider.class).create("com.telsaro.cbollyoowd").get();
        ContentValues values = new ContentValues();
        values.put("title", "A");
        values.put("link", "http://a.test/a");
        values.put("feedpage", "1");
        values.put("read", "0");
        Uri table = com.telsaro.cbollyoowd.FeedData.FeedContract.feedEntry.FEED_CONTENT_URI;
        Uri feed = provider.insert(table, values);
        // On this provider, the table URI with an "_id=?" selection marks the feed read, and its
        // own FeedDB then counts no unread feed on page 1.
        provider.update(table, new ContentValues(), "_id=?", new String[]{String.valueOf(ContentUris.parseId(feed))});
        assertEquals(0, com.telsaro.cbollyoowd.FeedData.FeedDB.getInstance(RuntimeEnvironment.getApplication()).feedDAO().getFeedCountInPage("1"));
    }

    @Test
    public void unknownUrisAreRefused() {
        // The path "other" under BASE_URI matches no route. Query, insert, update and getType must
        // each throw IllegalArgumentException, and any call that returns ends the test with fail.
        Uri unknown = Uri.withAppendedPath(FeedContract.BASE_URI, "other");
        Runnable[] calls = {
                () -> resolver.query(unknown, null, null, null, null),
                () -> resolver.insert(unknown, new ContentValues()),
                () -> resolver.update(unknown, new ContentValues(), null, null),
                () -> resolver.getType(unknown),
        };
        for (Runnable call : calls) {
            try {
                call.run();
                fail("an unknown URI was taken");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void firstOpenStoresThePlaceholderPageOnce() throws Exception {
        // Nothing is inserted here, yet the page table holds one row titled "Cant Get Pages".
        FeedDB db = FeedDB.getInstance(RuntimeEnvironment.getApplication());
        Cursor pages = db.pageDao().getAllMnuItems();
        assertEquals(1, pages.getCount());
        pages.moveToFirst();
        assertEquals("Cant Get Pages", pages.getString(pages.getColumnIndex("title")));
        pages.close();

        // After AppTest's tearDown the instance is fetched again and still holds one page, so the
        // placeholder is not added twice.
        tearDown();
        db = FeedDB.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, count(db.pageDao().getAllMnuItems()));
    }
}
