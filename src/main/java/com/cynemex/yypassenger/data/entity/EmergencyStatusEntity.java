/*
 * Holds two boolean flags with plain accessors; both read false until set, and the getter for
 * isSet is named isIsSet.
 */
package com.cynemex.yypassenger.data.entity;

public class EmergencyStatusEntity {
    private boolean emergencyStatus;
    private boolean isSet;

    public boolean isEmergencyStatus() {
        return emergencyStatus;
    }

    public boolean isIsSet() {
        return isSet;
    }

    public void setEmergencyStatus(boolean emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    public void setIsSet(boolean isSet) {
        this.isSet = isSet;
    }
}
