/*
 * Holds one int, maxSeats, with a plain getter and setter; it reads 0 until set.
 */
package com.cynemex.yypassenger.data.entity;

public class PeopleEntity {

    /**
     * maxSeats : 1
     */

    private int maxSeats;

    public int getMaxSeats() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }
}
