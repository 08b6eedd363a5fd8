package com.cynemex.yypassenger.data.entity;

/**
 * The complaint about an order: status 1 submitted, 2 in hand, 3 answered (result), 4 none yet.
 */
public class CommentEntity {
    private int status;
    private String contents;
    private String result;

    public int getStatus() {
        return status;
    }

    public String getContents() {
        return contents;
    }

    public String getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
