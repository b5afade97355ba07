package com.telsaro.feedtemp;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One row of pagprotbl: a page id and whether that page is the home page.
 */
@Entity(tableName = "pagprotbl")
public class PageProperty {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    private String pagid;
    @ColumnInfo(name = "isHome")
    private String asHome;

    public String getPagid() {
        return pagid;
    }

    public void setPagid(String pagid) {
        this.pagid = pagid;
    }

    public String getAsHome() {
        return asHome;
    }
}
