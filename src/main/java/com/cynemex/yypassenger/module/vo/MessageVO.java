/*
 * Holds a message's title, content, link URL and picture for display. The static factory copies
 * them from a MessageEntity, and the getters and setters read or replace each field afterwards.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.MessageEntity;

public class MessageVO {
    private String title;
    private String content;
    private String linkUrl;
    private String pic;

    /**
     * Copies the four fields one to one from the entity. A null entity throws NullPointerException
     * on the first getter call.
     */
    public static MessageVO createFrom(MessageEntity messageEntity) {
        MessageVO vo = new MessageVO();
        vo.title = messageEntity.getTitle();
        vo.content = messageEntity.getContent();
        vo.linkUrl = messageEntity.getLinkUrl();
        vo.pic = messageEntity.getPic();
        return vo;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
