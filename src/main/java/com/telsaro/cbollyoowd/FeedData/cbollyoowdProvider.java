/*
 * Exposes feed and page rows through content URIs under the com.telsaro.cbollyoowd authority and
 * hands every read and write to DAOs fetched from FeedDB in onCreate. A static UriMatcher turns
 * each URI into a code, and query, getType, insert and update switch on that code. The FEED_ID and
 * PAGE_ID branches replace any caller selection with the id from the URI's last segment. Returned
 * cursors are registered on the request URI, and successful inserts and handled updates call
 * notifyChange on it, so those cursors can observe the change.
 */
package com.telsaro.cbollyoowd.FeedData;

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
import com.telsaro.feedtemp.FeedData.feedDAO;
import com.telsaro.feedtemp.FeedData.pageDao;
import com.telsaro.feedtemp.FeedPage;

/**
 * {@link ContentProvider} for feeds and pages.
 */
public class cbollyoowdProvider extends ContentProvider {
    public static final String LOG_TAG = cbollyoowdProvider.class.getSimpleName();
    /**
     * Set in onCreate. mDb and the two DAOs are also fetched once there and reused by every later
     * call.
     */
    Context context;
    FeedDB mDb;
    feedDAO mFeedDoa;
    pageDao mPagDOA;
    /**
     * Match codes returned by sUriMatcher: 1xx for feedtbl URIs and 2xx for pageTbl, with each
     * single-row code one above its collection code.
     */
    public static final int FEEDS = 100;
    public static final int FEED_ID = 101;
    public static final int PAGES = 200;
    public static final int PAGE_ID = 201;
    /**
     * URIs that match nothing yield NO_MATCH, which every switch sends to its default branch,
     * where it throws an IllegalArgumentException.
     */
    public static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);


    static {
        sUriMatcher.addURI("com.telsaro.cbollyoowd", "feedtbl", FEEDS);
        // # matches one numeric segment only, so the path feedtbl/5 gives FEED_ID while
        // feedtbl/abc matches nothing.
        sUriMatcher.addURI("com.telsaro.cbollyoowd", "feedtbl" + "/#", FEED_ID);
        sUriMatcher.addURI("com.telsaro.cbollyoowd", "pageTbl", PAGES);
        sUriMatcher.addURI("com.telsaro.cbollyoowd", "pageTbl" + "/#", PAGE_ID);


    }

    @Override
    public boolean onCreate() {
        // The DAOs are taken here so that query, insert and update never open the database
        // themselves.
        context = getContext();

        mDb = FeedDB.getInstance(getContext());
        mFeedDoa = mDb.feedDAO();
        mPagDOA = mDb.pageDao();

        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {
        Cursor cursor = null;
        // Projection and sortOrder are passed along but never applied by the helpers, so row order
        // comes from the DAO queries, for example newest pubDate first for feeds.
        final int mucher = sUriMatcher.match(uri);
        switch (mucher) {
            case FEEDS:
                // The caller's selection is passed through, but quarwFeed only recognizes
                // "feedpage=?". No arguments select every feed; any other selection treats the
                // first argument as a favrorit value.
                cursor = quarwFeed(uri, projection, selection, selectionArgs, sortOrder);

                break;
            case FEED_ID:
                // The caller's selection is replaced: a URI ending in 12 becomes _id=? with the
                // argument "12", which quarwFeed passes to getFeedByID.
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = quarwFeed(uri, projection, selection, selectionArgs, sortOrder);

                break;
            case PAGES:
                cursor = quarwPage(uri, projection, selection, selectionArgs, sortOrder);

                break;
            case PAGE_ID:
                // The page id is the URI's last segment as a String. This branch registers the
                // notification URI itself because it does not go through quarwPage.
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
        // The dir types describe a whole table, and the item types describe a single row addressed
        // by id.
        final int match = sUriMatcher.match(uri);
        switch (match) {
            case FEEDS:
                return "vnd.android.cursor.dir/com.telsaro.cbollyoowd/feedtbl";
            case FEED_ID:
                return "vnd.android.cursor.item/com.telsaro.cbollyoowd/feedtbl";
            case PAGES:
                return "vnd.android.cursor.dir/com.telsaro.cbollyoowd/pageTbl";
            case PAGE_ID:
                return "vnd.android.cursor.item/com.telsaro.cbollyoowd/pageTbl";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri + " with match " + match);

        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Uri newUri;
        final int match = sUriMatcher.match(uri);
        // Only collection URIs are accepted, so inserting at an id URI such as feedtbl/5 throws.
        switch (match) {
            case FEEDS:
                newUri = insertFeed(uri, values);
                break;

            case PAGES:
                newUri = insertPage(uri, values);
                break;

            default:
                throw new IllegalArgumentException("Error With Insert Feed");
        }
        return newUri;
    }


    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        int macher = sUriMatcher.match(uri);
        int updated;
        // PAGES has no case here, so an update on the whole page table throws; page counts can
        // only change through a page id URI.
        switch (macher) {
            case FEEDS:
                // The caller's first selection argument is the id of the feed to mark read.
                updated = updateFeed(uri, values, selection, selectionArgs);
                break;

            case FEED_ID:
                // The caller's selection is discarded and the id comes from the URI, so updateFeed
                // marks exactly that row read.
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                updated = updateFeed(uri, values, selection, selectionArgs);
                break;
            case PAGE_ID:
                selection = "_id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                updated = updatePageFeedCoun(uri, values, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Cant Update With This Parameters ");
        }

        return updated;

    }

    public Uri insertFeed(Uri uri, ContentValues values) {
        Uri newUri = null;
        String title = values.getAsString("title");
        // A missing title is rejected before the values are converted. With a title present, a
        // link already in feedtbl makes the IGNORE insert return -1, so the method logs, skips
        // notifyChange and returns null.
        if (title == null) {
            throw new IllegalArgumentException("Titel Is Require ");
        }
        final long id = mFeedDoa.addFeed(Data.getDataFromValue(values));
        if (id == -1) {

            Log.e(LOG_TAG, "Failed to insert Feed for " + (ContentUris.withAppendedId(uri, id)));
        } else {
            getContext().getContentResolver().notifyChange(uri, null);
            Log.e(LOG_TAG, "Feed Inserted ID " + id + " Feed Type : " + values.getAsString("type"));


            // The result is the table URI with the new row id appended, for example feedtbl/8.
            newUri = ContentUris.withAppendedId(uri, id);
        }
        return newUri;
    }

    public Uri insertPage(Uri uri, ContentValues values) {
        Uri newUri = null;
        String title = values.getAsString("title");
        // Pages also need a title. The -1 check that follows returns null without notifying when
        // the insert fails.
        if (title == null) {
            throw new IllegalArgumentException("Titel Is Require ");

        }
        final long id = mPagDOA.InsertMnuItem(FeedPage.pageFromValu(values));
        if (id == -1) {
            Log.e(LOG_TAG, "Failed to insert Page for " + uri);

        } else {
            getContext().getContentResolver().notifyChange(uri, null);
            Log.e(LOG_TAG, "Page Inserted  ID " + id + " Page Type Is " + values.getAsString("type"));
            newUri = ContentUris.withAppendedId(uri, id);
        }
        return newUri;
    }

    public int updateFeed(Uri uri, ContentValues values, String select, String[] selectionArg) {
        // The values and selection string are ignored. Only the first argument is used, as an _id,
        // and the number of rows marked read is returned.
        int updated = mFeedDoa.setFeedIsRead(selectionArg[0]);
        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    public int updatePageFeedCoun(Uri uri, ContentValues values, String select, String[] selectionArg) {
        int updated = 0;
        // Without a page_count_feeds value nothing is written and 0 is returned, but observers of
        // the URI are still notified.
        if (values.containsKey("page_count_feeds")) {

            updated = mPagDOA.updatefeedCount(values.getAsString("page_count_feeds"), selectionArg[0]);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return updated;
    }

    public Cursor quarwFeed(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
                            @Nullable String sortOrder) {
        Cursor cursor = null;
        int mucher = sUriMatcher.match(uri);
        switch (mucher) {

            case FEEDS:

                // The tests run in order, so a "feedpage=?" selection wins before the
                // null-arguments check. Every branch's DAO query returns the newest pubDate first.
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

                // When called from query's FEED_ID branch, selectionArgs[0] already holds the id
                // parsed from the URI.
                cursor = mFeedDoa.getFeedByID(selectionArgs[0]);

                break;

            default:
                throw new IllegalArgumentException("Can Note Resolve Uri" + uri);

        }
        // Registering the request URI lets the notifyChange calls from insert and update on that
        // URI reach this cursor's observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }


    public Cursor quarwPage(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
                            @Nullable String sortOrder) {

        // Selection, projection and sort order are ignored, and every page row is returned.
        Cursor cursor = mPagDOA.getAllMnuItems();
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }
}
