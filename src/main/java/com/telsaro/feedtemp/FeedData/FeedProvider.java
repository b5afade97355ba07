/*
 * Exposes feed rows from feedtbl and page rows from pageTbl to content resolver callers by turning
 * each matched URI into a fixed DAO call. onCreate must run first: it stores the database and both
 * DAOs in fields that every query, insert and update helper reads. Caller selections are not
 * passed to SQL as written; a known selection string, the first selection argument or the id at
 * the end of the URI picks which DAO method runs. Read helpers attach the request URI to the
 * returned cursor, and write helpers call notifyChange on it so observing cursors re-query.
 */
package com.telsaro.feedtemp.FeedData;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.telsaro.feedtemp.Data;
import com.telsaro.feedtemp.FeedPage;

/**
 * Content provider over the Room tables feedtbl and pageTbl, reached under the authority
 * "com.telsaro.feedtemp". Every URI is routed through sUriMatcher, so a path not registered below
 * is rejected with IllegalArgumentException.
 */
public class FeedProvider extends ContentProvider {
    public final static String LOG_TAG = FeedProvider.class.getSimpleName();
    public static final int FEEDS = 100;
    public static final int FEED_ID = 101;
    public static final int PAGES = 200;
    public static final int PAGE_ID = 201;
    /**
     * UriMatcher returns NO_MATCH (-1) for an unregistered path, which each switch below sends to
     * its default branch.
     */
    public static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sUriMatcher.addURI("com.telsaro.feedtemp", "feedtbl", FEEDS);
        // The # wildcard matches only a numeric segment, so feedtbl/abc matches nothing and is
        // rejected.
        sUriMatcher.addURI("com.telsaro.feedtemp", "feedtbl/#", FEED_ID);

        sUriMatcher.addURI("com.telsaro.feedtemp", "pageTbl", PAGES);
        sUriMatcher.addURI("com.telsaro.feedtemp", "pageTbl/#", PAGE_ID);
    }

    /**
     * These fields are set in onCreate and stay null until it has run.
     */
    FeedDB mDb;
    feedDAO mFeedDoa;
    pageDao mPagDOA;
    Context context;

    @Override
    public boolean onCreate() {
        context = getContext();
        mDb = FeedDB.getInstance(getContext());
        mFeedDoa = mDb.feedDAO();
        mPagDOA = mDb.pageDao();
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        Cursor cursor;
        int mucher = sUriMatcher.match(uri);

        switch (mucher) {
            case FEEDS:
                // query the feed data
                cursor = quarwFeed(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case FEED_ID:
                // The caller's selection is replaced by the id from the path: .../feedtbl/42 gives
                // selectionArgs {"42"}, which quarwFeed reads as selectionArgs[0].
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = quarwFeed(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case PAGES:
                //query pages

                cursor = quarwPage(uri, projection, selection, selectionArgs, sortOrder);
                break;
            case PAGE_ID:
                // Page id lookups go straight to the DAO instead of through quarwPage, so the
                // notification URI is set here.
                cursor = mPagDOA.getPageById(String.valueOf(ContentUris.parseId(uri)));
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            default:
                throw new IllegalArgumentException("Can Note Resolve Uri" + uri);
        }

        return cursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Table URIs map to a dir MIME type and id URIs to an item type, following the Android
        // cursor type convention.
        String resulte;
        int match = sUriMatcher.match(uri);

        switch (match) {
            case FEEDS:
                resulte = "vnd.android.cursor.dir/com.telsaro.feedtemp/feedtbl";
                break;
            case FEED_ID:
                resulte = "vnd.android.cursor.item/com.telsaro.feedtemp/feedtbl";
                break;
            case PAGES:
                resulte = "vnd.android.cursor.dir/com.telsaro.feedtemp/pageTbl";
                break;
            case PAGE_ID:
                resulte = "vnd.android.cursor.item/com.telsaro.feedtemp/pageTbl";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri
                        + " with match " + match);
        }
        return resulte;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Uri rituen;

        int match = sUriMatcher.match(uri);

        // Only table URIs can be inserted into; an id URI such as feedtbl/5 falls to the default
        // branch and throws.
        switch (match) {
            case FEEDS:
                rituen = insertFeed(uri, values);
                break;
            case PAGES:
                rituen = insertPage(uri, values);
                break;
            default:
                throw new IllegalArgumentException("Error With Insert Feed");
        }
        return rituen;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int updateReslet = 0;
        int macher = sUriMatcher.match(uri);

        switch (macher) {
            case FEEDS:
                // The caller's first selection argument is the id of the feed to mark read.
                updateReslet = updateFeed(uri, values, selection, selectionArgs);
                break;
            case FEED_ID:
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                updateReslet = updateFeed(uri, values, selection, selectionArgs);
                break;
            // Pages are updated only through an id URI; a plain pageTbl URI matches no case here
            // and throws.
            case PAGE_ID:
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                updateReslet = updatePageFeedCoun(uri, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Cant Update With This Parameters ");
        }
        return updateReslet;
    }

    /**
     * Needs a non-null title. addFeed uses INSERT OR IGNORE, so a row that breaks a constraint
     * comes back as id -1; the method then returns null and notifies nobody.
     */
    public Uri insertFeed(Uri uri, ContentValues values) {
        Uri rituen = null;

        String title = values.getAsString("title");
        if (title == null) {
            throw new IllegalArgumentException("Titel Is Require ");
        }

        long id = mFeedDoa.addFeed(Data.getDataFromValue(values));
        if (id == -1) {
            Log.e(LOG_TAG, "Failed to insert Feed for " + ContentUris.withAppendedId(uri, id));
        } else {
            // Notifying the table URI only on success lets cursors opened on feedtbl re-query
            // after a real insert.
            getContext().getContentResolver().notifyChange(uri, null);
            Log.e(LOG_TAG, "Feed Inserted ID " + id + " Feed Type : " + values.getAsString("type"));
            rituen = ContentUris.withAppendedId(uri, id);
        }
        return rituen;
    }

    public Uri insertPage(Uri uri, ContentValues values) {
        Uri rituen = null;

        String title = values.getAsString("title");
        if (title == null) {
            throw new IllegalArgumentException("Titel Is Require ");
        }

        // The page DAO inserts with REPLACE, so a conflicting page is overwritten rather than
        // skipped.
        long id = mPagDOA.InsertMnuItem(FeedPage.pageFromValu(values));
        if (id == -1) {
            Log.e(LOG_TAG, "Failed to insert Page for " + uri);
        } else {
            getContext().getContentResolver().notifyChange(uri, null);
            Log.e(LOG_TAG, "Page Inserted  ID " + id + " Page Type Is " + values.getAsString("type"));
            rituen = ContentUris.withAppendedId(uri, id);
        }
        return rituen;
    }

    /**
     * Ignores values and select: it always sets read to 1 on the row whose _id is selectionArg[0],
     * so at least one selection argument is needed. It notifies even when no row changed and
     * returns the count of changed rows, 0 or 1.
     */
    public int updateFeed(Uri uri, ContentValues values, String select, String[] selectionArg) {
        int updated = mFeedDoa.setFeedIsRead(selectionArg[0]);

        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    /**
     * Only the page_count_feeds key is used; without it no row is touched, 0 is returned, and
     * observers are still notified.
     */
    public int updatePageFeedCoun(Uri uri, ContentValues values, String select, String[] selectionArg) {
        int updated = 0;
        if (values.containsKey("page_count_feeds")) {
            updated = mPagDOA.updatefeedCount(values.getAsString("page_count_feeds"), selectionArg[0]);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    /**
     * Projection and sortOrder are ignored; each DAO query picks its own columns and orders by
     * pubDate descending.
     */
    public Cursor quarwFeed(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        Cursor cursor;
        int mucher = sUriMatcher.match(uri);
        switch (mucher) {
            case FEEDS:
                // The exact string "feedpage=?" selects feeds of one page; no arguments select every
                // feed. Any other selection is treated as a favourite filter on selectionArgs[0].
                if ("feedpage=?".equals(selection)) {
                    Log.v("selectionFFFF", selection);
                    cursor = mFeedDoa.getFeedInPge(selectionArgs[0]);
                } else if (selectionArgs == null) {
                    cursor = mFeedDoa.getAllFeeds();
                } else {
                    cursor = mFeedDoa.getFeedIsFav(selectionArgs[0]);
                }
                break;
            case FEED_ID:
                // FEED_ID is reached only after query has put the path id into selectionArgs[0].
                cursor = mFeedDoa.getFeedByID(selectionArgs[0]);
                break;
            default:
                throw new IllegalArgumentException("Can Note Resolve Uri" + uri);
        }
        // Set the notification URI on the Cursor,
        // so we know what content URI the Cursor was created for.
        // If the data at this URI changes, then we know we need to update the Cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    public Cursor quarwPage(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Every page is returned, ordered by pageid ascending, whatever selection was given.
        Cursor cursor = mPagDOA.getAllMnuItems();
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }
}
