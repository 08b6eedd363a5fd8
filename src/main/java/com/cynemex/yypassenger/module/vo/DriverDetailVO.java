/*
 * Builds a driver detail view from a DriverDetailEntity. The driver info is converted through
 * DriverVO.createFrom, and each evaluation tag is converted through TagVO.createFrom, keeping the
 * entity's order.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.DriverDetailEntity;

import java.util.ArrayList;
import java.util.List;

/** 司机详情VO */
public class DriverDetailVO {

    /** 司机信息*/
    private DriverVO userInfo;

    /** 司机评价信息 */
    private List<TagVO> evaluateCount;

    public static DriverDetailVO createFrom(DriverDetailEntity entity){
        DriverDetailVO vo = new DriverDetailVO();
        vo.setUserInfo(DriverVO.createFrom(entity.getUserInfo()));

        // The list is created before the null check, so evaluateCount is an empty list rather than
        // null when the entity has no tags.
        vo.setEvaluateCount(new ArrayList<TagVO>());

        if(entity.getEvaluateCount() != null) {
            for (int i = 0; i < entity.getEvaluateCount().size(); i++) {
                TagVO item = TagVO.createFrom(entity.getEvaluateCount().get(i));
                // Adds to the field directly, which is the same list the setter stored just above.
                vo.evaluateCount.add(item);
            }
        }

        return vo;
    }



    public List<TagVO> getEvaluateCount() {
        return evaluateCount;
    }

    public DriverVO getUserInfo() {
        return userInfo;
    }

    public void setEvaluateCount(List<TagVO> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setUserInfo(DriverVO userInfo) {
        this.userInfo = userInfo;
    }
}
