/*
 * Holds the names that a content provider and the SQLite layer share for two tables, pages and
 * feeds: the authority, content URIs, MIME types and each column name. Content URIs are built by
 * appending a table path to the base URI, and each path string equals its table name, so a URI's
 * last segment names its table directly.
 */
package com.telsaro.cbollyoowd.FeedData;

import android.net.Uri;
import android.provider.BaseColumns;

 public  final class FeedContract {

    public static final String CONTENT_AUTHORITY = "com.telsaro.cbollyoowd";

    public static final Uri BASE_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String PATH_PAGE = "pageTbl";

    public static final String PATH_FEED = "feedtbl";



    public static final class feedEntry implements BaseColumns{

    /**
     * Flags stored as integers, 1 for true and 0 for false, since SQLite has no boolean column
     * type.
     */
    public static final int FAVORET_TRUE =1;
    public  static  final  int FAVORET_FALSE =0;
    public static final int ACTIVE_TRUE =1;
    public  static  final  int ACTIVE_FALSE =0;

     public final static String COLUMN_FEED_READ = "read";
     public final static String COLUMN_FEED_FAVORET = "favrorit";

     public static final int LIST_VIEW_AS_LIST=1;
     public static final int LIST_VIEW_AS_GRID=2;
     public static final int LIST_VIEW_AS_CARD=3;

     public static final Uri PAGE_CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH_PAGE);

     public static final Uri FEED_CONTENT_URI = Uri.withAppendedPath(BASE_URI, PATH_FEED);


     /**
      * The item type describes one row and the dir type a set of rows; each ends in
      * authority/path, e.g. vnd.android.cursor.item/com.telsaro.cbollyoowd/pageTbl for a single
      * page.
      */
     public static final String CNTENT_PAGE_ITEM_TYPE = "vnd.android.cursor.item/"
             + CONTENT_AUTHORITY + "/" + PATH_PAGE;

     public static final String CONTENT_PAGE_LIST_TYPE = "vnd.android.cursor.dir/"
             + CONTENT_AUTHORITY + "/" + PATH_PAGE;

     public static final String CNTENT_ITEM_TYPE = "vnd.android.cursor.item/"
             + CONTENT_AUTHORITY + "/" + PATH_FEED;

     public static final String CONTENT_LIST_TYPE = "vnd.android.cursor.dir/"
             + CONTENT_AUTHORITY + "/" + PATH_FEED;

     /**
      * Same value as the inherited BaseColumns._ID, the row id column that Android cursor adapters
      * expect.
      */
     public static final String _ID = BaseColumns._ID;

     // Feed page propertis .
     public static final String COLUMN_PAGE_ACTIVE = "active";

     /**
      * Same string as PATH_PAGE, so the last segment of PAGE_CONTENT_URI names this table.
      */
     public static final String PAGE_TABLE_NAME = "pageTbl";

     public static final String COLUMN_PAGE_TITLE = "title";

     public  static final String COLUMN_PAGE_TYPE = "type";

     public static final String COLUMN_PAGE_PHOTO = "photo";

     public static final String COLUMN_PAGE_ADDTIME = "addtime";

     public static final String COLUMN_PAGE_APPID = "appid";

     public static final String COLUMN_PAGE_DESCRIPTION = "description";

     public static final String COLUMN_PAGE_NAME = "name";

     public static final String COLUMN_PAGE_LIKES = "likes";

     public static final String COLUMN_PAGE_FEEDCOUNT="page_count_feeds";


     public static final String COLUMN_PAGE_PAGEID="pageid";

     public static final String COLUMN_PAGE_INWEB="in_web";

     public static final String COLUMN_PAGE_TOKEN="token";


     public static final String COLUMN_PAGE_VISITS="visits";

     public static final String COLUMN_PAGE_LEF="LFE";

     public static final String COLUMN_PAGE_USERID="userid";



     // Feed table name
     public static final String TABLE_NAME ="feedtbl";

     /**
      * The feed table reuses the names title and description from the page table, so a query
      * joining both tables has to qualify these columns by table.
      */
     public static final String COLUMN_FEED_TITLE = "title";

     public static final String COLUMN_FEED_LINK = "link";

     public static final String COLUMN_FEED_DATE = "pubDate";

     public static final String COLUMN_FEED_PAGE = "feedpage";

     public static final String COLUMN_FEED_DESCRIPTION = "description";

     public static final String COLUMN_FEED_THUMBNAIL = "thumbnail";

     public static final String COLUMN_FEED_ACTIVE = "activ";




    }



}
