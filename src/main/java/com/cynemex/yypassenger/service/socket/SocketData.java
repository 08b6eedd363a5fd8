package com.cynemex.yypassenger.service.socket;

/**
 * The data part of a socket push (SocketPushContent.data): the order it concerns and a title and
 * text to show.
 */
public class SocketData {
    /**
     * These names match the keys of the push's data object (orderUuid, title, content) and must
     * keep matching.
     */
    private String orderUuid;
    private String title;
    private String content;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
