package com.telsaro.feedtemp;

/**
 * One feed item of the JSON list that the feed server sends; the names are the feedtbl columns.
 */
public class Feed {

    private String title;
    private String description;
    private String link;
    private String pubDate;
    private String thumbnail;
    private String feedpage;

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

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFeedpage() {
        return feedpage;
    }
}
