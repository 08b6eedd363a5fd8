/*
 * Carries two flags copied from an EmergencyStatusEntity by createFrom: whether the emergency
 * contact feature is on and whether a default contact is set. The isIsSet and setIsSet names are
 * the bean-style prefixes added to the field name isSet.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.EmergencyStatusEntity;

public class EmergencyStatusVO {

    /** 是否已开启紧急联系人 */
    private boolean emergencyStatus;
    /** 是否设置默认紧急联系人 */
    private boolean isSet;

    public static EmergencyStatusVO createFrom(EmergencyStatusEntity entity){
        EmergencyStatusVO vo = new EmergencyStatusVO();

        vo.setEmergencyStatus(entity.isEmergencyStatus());
        vo.setIsSet(entity.isIsSet());
        return vo;
    }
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
