/*
 * Plain data holder for one menu entry: the constructor sets the title, URL, feed count, icon
 * number and home flag, and the fields are public as well as reachable through getters and
 * setters.
 */
package com.telsaro.cbollyoowd;

public class MainMenu {


    public int mMnuItemFeedCount;
    public String mMnuItemTitl;
    public String mMnuItemUrl;
    public int mMnuItemIcon;
    /**
     * Not set by the constructor, so it stays 0 until setId is called.
     */
    public int id;
    /**
     * Only the constructor writes this flag; it has a getter but no setter.
     */
    public int mIsHome;
    public MainMenu(String MnuItemTitle, String MnuItemUrl, int MnuFeedCount, int MnuItemIcon, int isHome) {


        mMnuItemTitl = MnuItemTitle;
        mMnuItemUrl = MnuItemUrl;
        mMnuItemIcon = MnuItemIcon;
        mMnuItemFeedCount = MnuFeedCount;
        mIsHome = isHome;


    }

    public void setMnuItemTitl(String MnuItemTitl) {
        this.mMnuItemTitl = MnuItemTitl;
    }

    public void setMnuItemUrl(String MnItemUrl) {
        this.mMnuItemUrl = MnItemUrl;
    }

    public void setMnuItemFeedCount(int MnuFeedCount) {
        this.mMnuItemFeedCount = MnuFeedCount;
    }

    public void setmMnuItemIcon(int MnuIcon) {
        this.mMnuItemIcon = MnuIcon;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }

    public String getMnuItemTitl() {
        return mMnuItemTitl;
    }

    public String getMnuItemUrl() {
        return mMnuItemUrl;
    }

    public int getMnuItemFeedCount() {
        return mMnuItemFeedCount;
    }

    public int getmMnuItemIcon() {
        return mMnuItemIcon;
    }
    public int getmIsHome() {
        return mIsHome;
    }
}
