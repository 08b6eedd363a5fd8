/*
 * Holds the status, text and reply of an order's complaint, copied from a CommentEntity.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.CommentEntity;

/**
 * The complaint about an order: status 1 submitted, 2 in hand, 3 answered (result), 4 none yet.
 */
public class CommentVO {
    /**
     * 1 submitted, 2 in hand, 3 answered, 4 none yet; any other value is stored as it is.
     */
    private int status;
    private String contents;
    private String result;

    /**
     * Copies the three fields unchanged, with no checks on status.
     */
    public static CommentVO createFrom(CommentEntity entity) {
        CommentVO vo = new CommentVO();
        vo.status = entity.getStatus();
        vo.contents = entity.getContents();
        vo.result = entity.getResult();
        return vo;
    }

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
