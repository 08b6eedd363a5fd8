package com.cynemex.yypassenger.data.entity;

import java.util.List;

/**
 * A driver's profile with the counts of the tags passengers gave.
 */
public class DriverDetailEntity {
    private DriverEntity userInfo;
    private List<TagEntity> evaluateCount;

    public DriverEntity getUserInfo() {
        return userInfo;
    }

    public List<TagEntity> getEvaluateCount() {
        return evaluateCount;
    }

    public void setUserInfo(DriverEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setEvaluateCount(List<TagEntity> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
