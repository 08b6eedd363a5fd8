package com.cynemex.yypassenger.module.vo;

/**
 * A flight number the passenger entered; the recent ones are kept as a list in SharedPrefs.
 */
public class FlightNoVO {
    /**
     * Only the number is kept; nothing else about the flight.
     */
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
