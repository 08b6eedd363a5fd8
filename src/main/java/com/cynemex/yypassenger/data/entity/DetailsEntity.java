package com.cynemex.yypassenger.data.entity;

/**
 * One wallet movement (type, amount text, remark, time).
 */
public class DetailsEntity {
    private int type;
    private String flowMoney;
    private String remark;
    private long createTime;

    public int getType() {
        return type;
    }

    public String getFlowMoney() {
        return flowMoney;
    }

    public String getRemark() {
        return remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFlowMoney(String flowMoney) {
        this.flowMoney = flowMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
