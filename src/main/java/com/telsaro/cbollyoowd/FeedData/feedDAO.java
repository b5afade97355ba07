/*
 * Declares the Room queries over feedtbl: an insert, cursor lookups by id, page or favrorit value,
 * row counts, and updates of the read and favrorit flags.
 */
package com.telsaro.cbollyoowd.FeedData;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.database.Cursor;

import com.telsaro.feedtemp.Data;

@Dao
public interface feedDAO {

    /**
     * IGNORE skips a row whose link already exists under the unique index, and the call then
     * returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long addFeed(Data data);


    @Query("select * from feedtbl order by pubDate DESC ")
    Cursor getAllFeeds();

    @Query("select COUNT(_id) from feedtbl")
    int getFeedCount();

    /**
     * read is a TEXT column, so SQLite compares it with 0 as the text '0'. Rows written by
     * setFeedIsRead hold '1' and are not counted.
     */
    @Query("select COUNT(_id) from feedtbl where feedpage = :pageid and read =0")
    int getFeedCountInPage(String pageid);

    @Query("UPDATE feedtbl SET read = 1 WHERE _id =:id ")
    void setFeedIsRead(String id);

    @Query("select * from feedtbl WHERE _id = :id ")
    Cursor getFeedByID(String id);

    /**
     * Counts the feeds whose column named by selection ("feedpage", "favrorit" or "read") holds
     * page_Id; the name is bound as a value and picked by CASE.
     */
    @Query("select COUNT(_id) from feedtbl WHERE CASE :selection WHEN 'feedpage' THEN feedpage WHEN 'favrorit' THEN favrorit WHEN 'read' THEN read END = :page_Id ")
    int getFeedCountInPage(String selection , String page_Id);

    @Query("UPDATE feedtbl SET favrorit =:favValu  WHERE _id =:id ")
    void setFeedIsFav(int favValu ,String id);

    @Query("select * from feedtbl WHERE feedpage = :page_Id order by pubDate DESC ")
    Cursor getFeedInPge( String page_Id);

    @Query("select * from feedtbl WHERE favrorit = :isFav order by pubDate DESC ")
    Cursor getFeedIsFav( String isFav);
}
