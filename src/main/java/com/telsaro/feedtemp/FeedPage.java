package com.telsaro.feedtemp;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One row of pageTbl, and the page JSON that the feed server sends as MnuItems' "data"; the JSON
 * names are the column names.
 */
@Entity(tableName = "pageTbl")
public class FeedPage {

    /**
     * Starts as "0", because the _id column is TEXT NOT NULL: a page that only has a title is still
     * stored.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private String id = "0";
    private String pageid;
    private String name;
    private String title;
    private String description;
    private String addtime;
    private String type;
    private String active;
    private String visits;
    private String userid;
    private String token;
    @ColumnInfo(name = "page_count_feeds")
    @SerializedName("page_count_feeds")
    private String pageCountFeeds;
    private String appid;
    private String likes;
    private String photo;
    @ColumnInfo(name = "in_web")
    @SerializedName("in_web")
    private String inWeb;
    private String LFE;

    /**
     * Builds a page from values stored under the column names; without "_id" the page keeps "0".
     */
    public static FeedPage pageFromValu(ContentValues values) {
        FeedPage page = new FeedPage();
        if (values.containsKey("_id")) {
            page.id = values.getAsString("_id");
        }
        page.pageid = values.getAsString("pageid");
        page.name = values.getAsString("name");
        page.title = values.getAsString("title");
        page.description = values.getAsString("description");
        page.addtime = values.getAsString("addtime");
        page.type = values.getAsString("type");
        page.active = values.getAsString("active");
        page.visits = values.getAsString("visits");
        page.userid = values.getAsString("userid");
        page.token = values.getAsString("token");
        page.pageCountFeeds = values.getAsString("page_count_feeds");
        page.appid = values.getAsString("appid");
        page.likes = values.getAsString("likes");
        page.photo = values.getAsString("photo");
        page.inWeb = values.getAsString("in_web");
        page.LFE = values.getAsString("LFE");
        return page;
    }

    /**
     * Takes every value of the given page, so an object handed out before that page arrived holds it.
     */
    public void copyFrom(FeedPage page) {
        id = page.id;
        pageid = page.pageid;
        name = page.name;
        title = page.title;
        description = page.description;
        addtime = page.addtime;
        type = page.type;
        active = page.active;
        visits = page.visits;
        userid = page.userid;
        token = page.token;
        pageCountFeeds = page.pageCountFeeds;
        appid = page.appid;
        likes = page.likes;
        photo = page.photo;
        inWeb = page.inWeb;
        LFE = page.LFE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getPageid() {
        return pageid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getType() {
        return type;
    }

    public String getActive() {
        return active;
    }

    public String getVisits() {
        return visits;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public String getPageCountFeeds() {
        return pageCountFeeds;
    }

    public String getAppid() {
        return appid;
    }

    public String getLikes() {
        return likes;
    }

    public String getPhoto() {
        return photo;
    }

    public String getInWeb() {
        return inWeb;
    }

    public String getLFE() {
        return LFE;
    }
}
