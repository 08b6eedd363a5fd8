package com.cynemex.yypassenger.data.entity;

/**
 * A feedback the passenger sent: status 1 open, 2 replied.
 */
public class FeedbackEntity {
    private String title;
    private String content;
    private String replyContent;
    private int status;
    private long createTime;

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
