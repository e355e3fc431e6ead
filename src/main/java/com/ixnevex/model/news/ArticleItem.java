/*
 * Serializable article record with getter and setter pairs for its private fields;
 * NewsItemClickUtils puts it into an Intent as a serializable extra, and NewsDetailActivity reads
 * its title and url back.
 */
package com.ixnevex.model.news;

import java.io.Serializable;

public class ArticleItem implements Serializable {
    private long id;
    private int type;
    private String title;
    private String url;
    private String logo;
    private String goodsID;
    private boolean linkNews;
    /**
     * Public field with no accessor, read and written directly; the tests expect it true for a
     * type 2 link opened from a type 8 item when content_list_images is "4".
     */
    public boolean isBigImageStyle;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public boolean isLinkNews() {
        return linkNews;
    }

    public void setLinkNews(boolean linkNews) {
        this.linkNews = linkNews;
    }
}
