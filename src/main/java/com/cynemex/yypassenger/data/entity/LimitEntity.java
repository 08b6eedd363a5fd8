/*
 * Holds two telephone strings and three Integer values for distances and a same-city setting. The
 * Integer fields are boxed, so they stay null until set. A caller that unboxes one into an int
 * before it is set gets a NullPointerException.
 */
package com.cynemex.yypassenger.data.entity;

public class LimitEntity {
    private String alarmTelphone;
    private Integer maxDistance;
    private Integer minDistance;
    private String serviceTelphone;
    private Integer theSameCity;

    public String getAlarmTelphone() {
        return alarmTelphone;
    }

    public Integer getMaxDistance() {
        return maxDistance;
    }

    public Integer getMinDistance() {
        return minDistance;
    }

    public String getServiceTelphone() {
        return serviceTelphone;
    }

    public Integer getTheSameCity() {
        return theSameCity;
    }

    public void setAlarmTelphone(String alarmTelphone) {
        this.alarmTelphone = alarmTelphone;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public void setServiceTelphone(String serviceTelphone) {
        this.serviceTelphone = serviceTelphone;
    }

    public void setTheSameCity(Integer theSameCity) {
        this.theSameCity = theSameCity;
    }
}
