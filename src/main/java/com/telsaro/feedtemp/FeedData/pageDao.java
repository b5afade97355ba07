/*
 * Declares pageTbl access for FeedProvider. An insert overwrites a conflicting page, reads return
 * open cursors, and updatefeedCount stores one page's feed count.
 */
package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.database.Cursor;

import com.telsaro.feedtemp.FeedPage;

@Dao
public interface pageDao {
    /**
     * REPLACE removes the conflicting row before inserting, and the returned value is the id of
     * the newly inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long InsertMnuItem(FeedPage mnuItem);

    //COUNT
    @Query("select COUNT(_id) from pageTbl")
    int getPageCount();

    /**
     * Returns the number of rows changed, which FeedProvider reports.
     */
    @Query("UPDATE pageTbl SET page_count_feeds = :amount WHERE _id =:id ")
    int updatefeedCount(String amount, String id);

    //GET ALL

    @Query("select * from pageTbl order by pageid ASC ")
    Cursor getAllMnuItems();

    // GET BY ID

    @Query("select * from pageTbl WHERE _id= :pagid")
    Cursor getPageById(String pagid);

}
