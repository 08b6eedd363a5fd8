/*
 * Holds two String settings with upper-case, underscored field names. The getters and setters keep
 * those exact names and simply read or write the strings, which are null until set.
 */
package com.cynemex.yypassenger.data.entity;

public class SwitchConfigEntity {

    /**
     * REAL_TIME_CHARGING_2 : 1
     * REAL_TIME_CHARGING_4 : 1
     */

    private String REAL_TIME_CHARGING_2;
    private String REAL_TIME_CHARGING_4;

    public String getREAL_TIME_CHARGING_2() {
        return REAL_TIME_CHARGING_2;
    }

    public String getREAL_TIME_CHARGING_4() {
        return REAL_TIME_CHARGING_4;
    }

    public void setREAL_TIME_CHARGING_2(String REAL_TIME_CHARGING_2) {
        this.REAL_TIME_CHARGING_2 = REAL_TIME_CHARGING_2;
    }

    public void setREAL_TIME_CHARGING_4(String REAL_TIME_CHARGING_4) {
        this.REAL_TIME_CHARGING_4 = REAL_TIME_CHARGING_4;
    }
}
