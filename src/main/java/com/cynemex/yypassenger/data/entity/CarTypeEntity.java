package com.cynemex.yypassenger.data.entity;

/**
 * A car level of a service (special car, carpool); defaultLevel 1 marks the preselected one.
 */
public class CarTypeEntity {
    private String uuid;
    private String name;
    private int defaultLevel;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getDefaultLevel() {
        return defaultLevel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDefaultLevel(int defaultLevel) {
        this.defaultLevel = defaultLevel;
    }
}
