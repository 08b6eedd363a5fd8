package com.cynemex.yypassenger.data.entity;

/**
 * A passenger's rating of a driver.
 */
public class OrderEvaluationEntity {
    private double score;
    private String evaluateTag;
    private String content;

    public double getScore() {
        return score;
    }

    public String getEvaluateTag() {
        return evaluateTag;
    }

    public String getContent() {
        return content;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setEvaluateTag(String evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
