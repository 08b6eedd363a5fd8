package com.cynemex.yypassenger.data.entity;

/**
 * A rating, complaint or message tag; star is the rating it belongs to, tagCount how often it
 * was given.
 */
public class TagEntity {
    private String tagName;
    private int tagType;
    private int star;
    private int tagCount;

    public String getTagName() {
        return tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public int getStar() {
        return star;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }
}
