package com.telsaro.feedtemp;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.telsaro.feedtemp.FeedData.FeedContract.feedEntry;

/**
 * One row of feedtbl. The fields follow the column order that FeedDB_Impl creates and
 * feedDAO_Impl binds.
 */
@Entity(tableName = "feedtbl", indices = {@Index(value = "link", unique = true)})
public class Data {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;
    private String feedid;
    private String title;
    private String description;
    @NonNull
    private String link;
    private String pubDate;
    private String enclosureUrl;
    private String enclosureType;
    private String enclosureLength;
    @ColumnInfo(name = "thumbnail")
    private String image;
    @ColumnInfo(name = "feedpage")
    private String pageId;
    private String adid;
    private String visits;
    private String mediaThumbnail;
    private String ytChannelId;
    private String postSource;
    private String useWaitpage;
    private String userid;
    private String likes;
    private String comments;
    private String inWeb;
    @ColumnInfo(name = "favrorit")
    private String isFavoret;
    @ColumnInfo(name = "read")
    private String isRead;

    /**
     * Builds a row from values stored under the column names; the id stays 0, so the insert
     * assigns one.
     */
    public static Data getDataFromValue(ContentValues values) {
        Data data = new Data();
        data.feedid = values.getAsString("feedid");
        data.title = values.getAsString(feedEntry.COLUMN_FEED_TITLE);
        data.description = values.getAsString(feedEntry.COLUMN_FEED_DESCRIPTION);
        data.link = values.getAsString(feedEntry.COLUMN_FEED_LINK);
        data.pubDate = values.getAsString(feedEntry.COLUMN_FEED_DATE);
        data.enclosureUrl = values.getAsString("enclosureUrl");
        data.enclosureType = values.getAsString("enclosureType");
        data.enclosureLength = values.getAsString("enclosureLength");
        data.image = values.getAsString(feedEntry.COLUMN_FEED_THUMBNAIL);
        data.pageId = values.getAsString(feedEntry.COLUMN_FEED_PAGE);
        data.adid = values.getAsString("adid");
        data.visits = values.getAsString("visits");
        data.mediaThumbnail = values.getAsString("mediaThumbnail");
        data.ytChannelId = values.getAsString("ytChannelId");
        data.postSource = values.getAsString("postSource");
        data.useWaitpage = values.getAsString("useWaitpage");
        data.userid = values.getAsString("userid");
        data.likes = values.getAsString("likes");
        data.comments = values.getAsString("comments");
        data.inWeb = values.getAsString("inWeb");
        data.isFavoret = values.getAsString(feedEntry.COLUMN_FEED_FAVORET);
        data.isRead = values.getAsString(feedEntry.COLUMN_FEED_READ);
        return data;
    }

    public long getId() {
        return id;
    }

    public String getFeedid() {
        return feedid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getEnclosureUrl() {
        return enclosureUrl;
    }

    public String getEnclosureType() {
        return enclosureType;
    }

    public String getEnclosureLength() {
        return enclosureLength;
    }

    public String getImage() {
        return image;
    }

    public String getPageId() {
        return pageId;
    }

    public String getAdid() {
        return adid;
    }

    public String getVisits() {
        return visits;
    }

    public String getMediaThumbnail() {
        return mediaThumbnail;
    }

    public String getYtChannelId() {
        return ytChannelId;
    }

    public String getPostSource() {
        return postSource;
    }

    public String getUseWaitpage() {
        return useWaitpage;
    }

    public String getUserid() {
        return userid;
    }

    public String getLikes() {
        return likes;
    }

    public String getComments() {
        return comments;
    }

    public String getInWeb() {
        return inWeb;
    }

    public String getIsFavoret() {
        return isFavoret;
    }

    public String getIsRead() {
        return isRead;
    }
}
