/*
 * Holds a named time value that is built in one of two shapes by its two constructors, and each
 * shape fills a different set of fields.
 */
package com.cynemex.yypassenger.module.vo;

public class DateVO {
    private String name;
    private int time;
    private String date ;
    private long stamp ;

    /**
     * Only name and time are set; date stays null and stamp stays 0.
     */
    public DateVO(String name, int time) {
        this.name = name;
        this.time = time;
    }

    /**
     * Only name, date and stamp are set; time stays 0, so callers read whichever fields match the
     * constructor they used.
     */
    public DateVO(String name, String date, long stamp) {
        this.name = name;
        this.date = date;
        this.stamp = stamp;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public long getStamp() {
        return stamp;
    }

    public int getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
