/*
 * Holds one account flow record for a list, copied field by field from a DetailsEntity by
 * createFrom. The amount stays as the entity's text and the create time stays a raw long, leaving
 * any formatting to the caller.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.DetailsEntity;

/**
 * 账户流水明细VO
 */
public class DetailsVO {

    private long createTime;  // 流水创建时间
    private String flowMoney; // 流水发生的金额
    private String remark;  // 备注信息
    private int type;  // 流水类型

    /**
     * Copies all four fields with no conversion, so type keeps the entity's code and flowMoney
     * keeps its exact text; the entity must be non-null.
     */
    public static DetailsVO createFrom(DetailsEntity entity){

        DetailsVO vo = new DetailsVO();
        vo.setType(entity.getType());
        vo.setCreateTime(entity.getCreateTime());
        vo.setFlowMoney(entity.getFlowMoney());
        vo.setRemark(entity.getRemark());
        return vo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFlowMoney() {
        return flowMoney;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFlowMoney(String flowMoney) {
        this.flowMoney = flowMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }
}
