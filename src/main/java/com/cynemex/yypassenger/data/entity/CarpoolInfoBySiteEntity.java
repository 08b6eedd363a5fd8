package com.cynemex.yypassenger.data.entity;

/**
 * The carpool line between two sites: their names and the trip's minutes.
 */
public class CarpoolInfoBySiteEntity {
    private String originName;
    private String destName;
    private int consumeMinutes;

    public String getOriginName() {
        return originName;
    }

    public String getDestName() {
        return destName;
    }

    public int getConsumeMinutes() {
        return consumeMinutes;
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setConsumeMinutes(int consumeMinutes) {
        this.consumeMinutes = consumeMinutes;
    }
}
