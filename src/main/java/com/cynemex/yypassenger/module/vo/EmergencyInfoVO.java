/*
 * Holds one emergency record and its contact members, built from an EmergencyInfoEntity by
 * createFrom. The uuid, time and status are copied as they are. Each MemberInfoEntity is converted
 * through MemberInfoVO.createFrom into a new list that keeps the entity's order.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.EmergencyInfoEntity;
import com.cynemex.yypassenger.data.entity.MemberInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class EmergencyInfoVO {

    private int emergencyStatus;
    private String emergencyTime;
    private String emergencyUuid;
    private List<MemberInfoVO> members;

    public static EmergencyInfoVO createFrom(EmergencyInfoEntity entity){
        EmergencyInfoVO infoVO = new EmergencyInfoVO();
        // A fresh list is stored even when the entity has no members, so getMembers then returns
        // an empty list rather than null.
        List<MemberInfoVO> members = new ArrayList<>();
        infoVO.setEmergencyUuid(entity.getEmergencyUuid());
        infoVO.setEmergencyTime(entity.getEmergencyTime());
        infoVO.setEmergencyStatus(entity.getEmergencyStatus());

        if(entity.getMembers().size()>0){
            for(MemberInfoEntity item:entity.getMembers()){
                // Each member is converted on its own and added in the order the entity's list
                // gives.
                members.add(MemberInfoVO.createFrom(item));
            }
        }
        infoVO.setMembers(members);
        return infoVO;
    }


    public int getEmergencyStatus() {
        return emergencyStatus;
    }

    public String getEmergencyTime() {
        return emergencyTime;
    }

    public String getEmergencyUuid() {
        return emergencyUuid;
    }

    public List<MemberInfoVO> getMembers() {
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

    public void setMembers(List<MemberInfoVO> members) {
        this.members = members;
    }
}
