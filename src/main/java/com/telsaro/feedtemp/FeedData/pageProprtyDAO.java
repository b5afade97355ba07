/*
 * Declares pagprotbl access: a match count for a page _id, a lookup of the page flagged as home,
 * and an insert that skips conflicting rows.
 */
package com.telsaro.feedtemp.FeedData;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.telsaro.feedtemp.PageProperty;

@Dao
public interface pageProprtyDAO {
    /**
     * 1 when the page has a row here, else 0.
     */
    @Query("select COUNT(_id) from pagprotbl where _id = :pageId")
    int getPageProprty(String pageId);

    /**
     * Only _id is selected; null when no row is flagged.
     */
    @Query("select _id from pagprotbl where isHome = 1")
    PageProperty getIdHomePage();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPage(PageProperty pageProperty);
}
