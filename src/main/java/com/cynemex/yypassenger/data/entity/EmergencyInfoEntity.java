/*
 * Carries an emergency record made of a status code, a time and an id kept as strings, and a list
 * of MemberInfoEntity entries. Only getMembers adds behaviour beyond plain field access.
 */
package com.cynemex.yypassenger.data.entity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyInfoEntity {

    /**
     * emergencyStatus : 1
     * emergencyTime : 字符串
     * emergencyUuid : 字符串
     */

    private int emergencyStatus;
    private String emergencyTime;
    private String emergencyUuid;
    private List<MemberInfoEntity> members;

    public int getEmergencyStatus() {
        return emergencyStatus;
    }

    public String getEmergencyTime() {
        return emergencyTime;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public List<MemberInfoEntity> getMembers() {
        // Never returns null: a null or empty field is replaced by a new empty ArrayList, which is
        // stored and returned. An empty list is replaced again on the next call, so additions made
        // to a list from an earlier empty call are lost if getMembers runs in between.
        if(members != null && members.size() > 0){
            return members;
        }else{
            members = new ArrayList<>();
        }
        return members;
    }

    public void setEmergencyStatus(int emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
    }

    public void setEmergencyTime(String emergencyTime) {
        this.emergencyTime = emergencyTime;
    }

    public void setEmergencyUuid(String emergencyUuid) {
        this.emergencyUuid = emergencyUuid;
    }

    public void setMembers(List<MemberInfoEntity> members) {
        this.members = members;
    }
}
