/*
 * Identifies one order by orderUuid and carries three integer codes, status, subStatus and
 * typeTrip, through plain getters and setters. Unset codes read as 0 and an unset orderUuid reads
 * as null.
 */
package com.cynemex.yypassenger.data.entity;

public class HomeOrderEntity {
    private String orderUuid;
    private int status;
    private int subStatus;
    private int typeTrip;

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }
}
