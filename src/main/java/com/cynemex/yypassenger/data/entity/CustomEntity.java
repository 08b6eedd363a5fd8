package com.cynemex.yypassenger.data.entity;

/**
 * A help-centre question: its title and the page that answers it.
 */
public class CustomEntity {
    private String title;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
