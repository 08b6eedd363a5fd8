package com.cynemex.yypassenger.data.entity;

/**
 * The driver's waiting so far: time, waiting fee and the fare with it.
 */
public class WaitEntity {
    private int waitTime;
    private double waitFare;
    private double totalFare;

    public int getWaitTime() {
        return waitTime;
    }

    public double getWaitFare() {
        return waitFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
