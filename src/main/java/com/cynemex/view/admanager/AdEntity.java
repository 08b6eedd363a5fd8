/*
 * A plain serializable holder for one ad as received, with a getter and setter per field and no
 * checks. AdFixedVO.createFrom copies its four fields. Any field that was never set is null.
 */
package com.cynemex.view.admanager;

import java.io.Serializable;

/** An ad as the server sends it: image, link to open, title and id. */
public class AdEntity implements Serializable {
    private String img;
    private String link;
    private String title;
    private String uuid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
