/*
 * Gson mapping for one JSON object: "data" becomes a FeedPage, while "feeds" and "today_counts"
 * are kept untyped.
 */
package com.telsaro.cbollyoowd;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telsaro.feedtemp.FeedPage;

public class MnuItems {

    @Expose
    @SerializedName("data")
    private FeedPage feedPage;
    @Expose
    @SerializedName("feeds")
    private Object feeds;
    @Expose
    @SerializedName("today_counts")
    private Object todayCounts;

    public Object getFeeds() {
        return feeds;
    }

    public void setFeeds(Object feeds) {
        this.feeds = feeds;
    }

    public Object getTodayCounts() {
        return todayCounts;
    }

    public void setTodayCounts(Object todayCounts) {
        this.todayCounts = todayCounts;
    }

    public FeedPage getFeedPage() {
        return feedPage;
    }

    public void setFeedPage(FeedPage feedPage) {
        this.feedPage = feedPage;
    }

}
