/*
 * Holds one feedback message and its reply, copied field for field from a FeedbackEntity.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.FeedbackEntity;

/**
 * A sent feedback as the list shows it: status 1 open, 2 replied (replyContent).
 */
public class FeedbackVO {
    private String title;
    private String content;
    private String replyContent;
    /**
     * 1 open, 2 replied; replyContent is expected only once the status is 2.
     */
    private int status;
    /**
     * Kept as the entity gives it; this class does no time conversion.
     */
    private long createTime;

    /**
     * Copies each field unchanged, so a reply missing in the entity stays null here.
     */
    public static FeedbackVO createFrom(FeedbackEntity entity) {
        FeedbackVO vo = new FeedbackVO();
        vo.title = entity.getTitle();
        vo.content = entity.getContent();
        vo.replyContent = entity.getReplyContent();
        vo.status = entity.getStatus();
        vo.createTime = entity.getCreateTime();
        return vo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
