/*
 * Holds string and integer constants for a content URI scheme and for two tables, feedtbl and
 * pageTbl, with their column names and small flag values. The table-name strings equal the tables
 * that FeedDB_Impl creates, so renaming on one side only makes lookups point at a missing table.
 * Nothing here has state or behaviour; code elsewhere reads these names when it builds URIs,
 * queries or MIME types.
 */
package com.telsaro.feedtemp.FeedData;

import android.net.Uri;
import android.provider.BaseColumns;

public final class FeedContract {

    public static final String PATH_FEED = "feedtbl";
    public static final String PATH_PAGE = "pageTbl";
    public static final String CONTENT_AUTHORITY = "com.telsaro.feedtemp";
    /**
     * Root content URI that both table URIs below extend by one path segment.
     */
    public static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

/**
 * Nested class that carries the constants for both tables, not just the feed table.
 */
public static final class feedEntry implements BaseColumns{

public final static String _ID          = BaseColumns._ID;


    /**
     * Same string as PATH_FEED, so the URI path segment and the SQL table name stay
     * interchangeable.
     */
    public final static String TABLE_NAME = "feedtbl";

/////Content Uri
    public static final Uri PAGE_CONTENT_URI=          Uri.withAppendedPath(BASE_URI, PATH_PAGE);
    public static final Uri FEED_CONTENT_URI=          Uri.withAppendedPath(BASE_URI, PATH_FEED);
    /**
     * Item types use the vnd.android.cursor.item prefix, meaning a single row, while the list
     * types below use vnd.android.cursor.dir, meaning many rows, for the same path.
     */
    public static final String CNTENT_ITEM_TYPE = "vnd.android.cursor.item/" + CONTENT_AUTHORITY + "/" + PATH_FEED;
    public static final String CNTENT_PAGE_ITEM_TYPE = "vnd.android.cursor.item/" + CONTENT_AUTHORITY + "/" + PATH_PAGE;
    public static final String CONTENT_PAGE_LIST_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_PAGE;
    public static final String CONTENT_LIST_TYPE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_FEED;



    /**
     * Same string as PATH_PAGE, for the same reason as TABLE_NAME.
     */
    public final static String PAGE_TABLE_NAME = "pageTbl";




    /**
     * Column strings for feedtbl. Title and description use the same strings as the page columns,
     * which is harmless because the two live in separate tables.
     */
    public final static String COLUMN_FEED_TITLE         = "title";
    public final static String COLUMN_FEED_DESCRIPTION   = "description";
    public final static String COLUMN_FEED_LINK          = "link";
    public final static String COLUMN_FEED_DATE          = "pubDate";
    public final static String COLUMN_FEED_THUMBNAIL     = "thumbnail";
     public final static String COLUMN_FEED_PAGE          = "feedpage";
    public final static String COLUMN_FEED_FAVORET       = "favrorit";
    public final static String COLUMN_FEED_ACTIVE        = "activ";
    public final static String COLUMN_FEED_READ          = "read";


    /**
     * Column strings for pageTbl; each one names a column in the pageTbl schema in FeedDB_Impl.
     */
    public final static String COLUMN_PAGE_PAGEID        = "pageid";
     public final static String COLUMN_PAGE_NAME          = "name";
    public final static String COLUMN_PAGE_TITLE          = "title";
    public final static String COLUMN_PAGE_DESCRIPTION   = "description";
    public final static String COLUMN_PAGE_ADDTIME       = "addtime";
    public final static String COLUMN_PAGE_TYPE          = "type";
    public final static String COLUMN_PAGE_ACTIVE       = "active";
    public final static String COLUMN_PAGE_VISITS       = "visits";
    public final static String COLUMN_PAGE_USERID       = "userid";
    public final static String COLUMN_PAGE_TOKEN       = "token";
    public final static String COLUMN_PAGE_FEEDCOUNT       = "page_count_feeds";
    public final static String COLUMN_PAGE_APPID       = "appid";
    public final static String COLUMN_PAGE_LIKES       = "likes";
    public final static String COLUMN_PAGE_PHOTO       = "photo";
    public final static String COLUMN_PAGE_INWEB       = "in_web";
    public final static String COLUMN_PAGE_LEF       = "LFE";

    /**
     * Integer flag values, 0 for false and 1 for true, for the favourite and active markers.
     */
    public static final int FAVORET_FALSE= 0;
    public static final int FAVORET_TRUE= 1;
    public static final int ACTIVE_FALSE= 0;
    public static final int ACTIVE_TRUE= 1;
    /**
     * Three distinct codes, 1 to 3, for the ways a list can be shown.
     */
    public static final int LIST_VIEW_AS_LIST=1;
    public static final int LIST_VIEW_AS_GRID=2;
    public static final int LIST_VIEW_AS_CARD=3;
}
}
