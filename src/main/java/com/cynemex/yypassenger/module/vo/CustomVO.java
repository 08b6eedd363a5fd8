/*
 * Holds a title and link URL copied as-is from a CustomEntity by createFrom.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.CustomEntity;

public class CustomVO {

    private String linkUrl;

    private String title;


   /**
    * Copies both fields one to one with no check on either value; the entity must be non-null.
    */
   public static CustomVO createFrom(CustomEntity entity){
       CustomVO vo = new CustomVO();
       vo.setLinkUrl(entity.getLinkUrl());
       vo.setTitle(entity.getTitle());
       return vo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
