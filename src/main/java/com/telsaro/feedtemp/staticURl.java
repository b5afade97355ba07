/*
 * Mutable holder of four strings, mUrlType, mUrl, mUrlTitle and mUrlImag. The constructor sets
 * them all at once, each has its own getter and setter, and there is no other behaviour.
 */
package com.telsaro.feedtemp;

/**
 * Package-private, so only classes in this package can use it.
 */
class staticURl {
    public String mUrlType;
    public String mUrl;
    public String mUrlTitle;
    public String mUrlImag;
    /**
     * Arguments go in the order urlType, url, urlTitle, UrlImag; since all four are Strings,
     * swapping two of them still compiles but stores each value in the wrong field.
     */
    public staticURl( String urlType, String url, String urlTitle,String UrlImag) {
        this.mUrl = url;
        this.mUrlType = urlType;
        this.mUrlTitle = urlTitle;
        this.mUrlImag = UrlImag;
    }

    public String getUrlType() {
        return mUrlType;
    }

    public String getUrl() {
        return mUrl;
    }
     public String getUrlTitle() {return  mUrlTitle;}
     public String getmUrlImag(){return  mUrlImag;}

    public void setUrlType(String mUrlType) {
        this.mUrlType = mUrlType;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setUrlTitle(String mUrlTitle) {
        this.mUrlTitle = mUrlTitle;
    }

    public void setmUrlImag(String mUrlImag) {
        this.mUrlImag = mUrlImag;
    }
}
