/*
 * Mutable holder of four strings for one link, its type, address, title and image, each read and
 * written through plain accessors.
 */
package com.telsaro.cbollyoowd;

class staticURl {
    public  String mUrl;
    public  String mUrlType;
    public  String mUrlTitle;
    public  String mUrlImag;

    /**
     * Takes the type first and the url second, unlike the field order; all four are String, so
     * swapped arguments at a call site still compile.
     */
    public staticURl(String UrlType, String url,String UrlTitle,String UrlImag) {

        mUrl = url;
        mUrlType = UrlType;
        mUrlTitle = UrlTitle;
        mUrlImag = UrlImag;

    }

    public String getUrlType() {
        return mUrlType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUrlTitle() {
        return mUrlTitle;
    }

    public String getmUrlImag() {
        return mUrlImag;
    }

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
