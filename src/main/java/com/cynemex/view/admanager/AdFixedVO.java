/*
 * The read-only form of an ad that the banner and the ad popup work with, made through createFrom.
 */
package com.cynemex.view.admanager;

import java.io.Serializable;

/** An ad as the screens show it (banner, notice bar, launch ad). */
public class AdFixedVO implements Serializable {
    private String img;
    private String link;
    private String title;
    private String uuid;

    /**
     * Copies the four strings field by field; a null entity throws NullPointerException at the
     * first getter.
     */
    public static AdFixedVO createFrom(AdEntity entity) {
        AdFixedVO vo = new AdFixedVO();
        vo.img = entity.getImg();
        vo.link = entity.getLink();
        vo.title = entity.getTitle();
        vo.uuid = entity.getUuid();
        return vo;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }
}
