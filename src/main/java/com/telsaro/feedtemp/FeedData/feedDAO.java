package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.database.Cursor;

import com.telsaro.feedtemp.Data;

/**
 * Room DAO for feedtbl. Ids and flags are passed as strings and bound as text parameters.
 */
@Dao
public interface feedDAO {

    /**
     * OR IGNORE makes a duplicate key return -1 instead of throwing, and FeedProvider checks for
     * that value.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long addFeed(Data data);

    // count of All feeds
    @Query("select COUNT(_id) from feedtbl")
    int getFeedCount();

    // return All Feeds Order by publish date
    @Query("select * from feedtbl order by pubDate DESC ")
    Cursor getAllFeeds();

    // return Feeds in Spasific page
    @Query("select * from feedtbl WHERE feedpage = :page_Id order by pubDate DESC ")
    Cursor getFeedInPge(String page_Id);

    /**
     * Rows are matched by column value, so isFav has to equal the stored favrorit value as bound.
     */
    @Query("select * from feedtbl WHERE favrorit = :isFav order by pubDate DESC ")
    Cursor getFeedIsFav(String isFav);

    /**
     * Counts the feeds whose column named by selection ("feedpage", "favrorit" or "read") holds
     * page_Id. The column name is bound as a value and picked by CASE; any other name counts none.
     */
    @Query("select COUNT(_id) from feedtbl WHERE CASE :selection WHEN 'feedpage' THEN feedpage WHEN 'favrorit' THEN favrorit WHEN 'read' THEN read END = :page_Id ")
    int getFeedCountInPage(String selection, String page_Id);

    // set feed is Readed
    @Query("UPDATE feedtbl SET read = 1 WHERE _id =:id ")
    int setFeedIsRead(String id);

    // set feed favorite value
    @Query("UPDATE feedtbl SET favrorit =:favValu  WHERE _id =:id ")
    void setFeedIsFav(int favValu, String id);

    // return feed data by id
    @Query("select * from feedtbl WHERE _id = :id ")
    Cursor getFeedByID(String id);

    //Get Feed Count In Page
    @Query("select COUNT(_id) from feedtbl where feedpage = :pageid and read =0")
    int getFeedCountInPage(String pageid);

}
