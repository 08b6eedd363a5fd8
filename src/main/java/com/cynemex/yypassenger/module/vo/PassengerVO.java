/*
 * Holds a passenger's display name, mobile number and balance. createFrom reads them from a
 * PassengerEntity, using the entity's nickname as the name. toEntity goes the other way: it builds
 * a PassengerEntity from the name and mobile, caches it and returns that same instance on later
 * calls.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.PassengerEntity;

public class PassengerVO {
    private String name;
    private String mobile;
    private double balance;
    /**
     * Cache for toEntity. createFrom never sets it, so the first toEntity call always builds a new
     * entity.
     */
    private PassengerEntity mEntity;

    /**
     * Copies nickname, mobile and balance. The entity itself is not kept.
     */
    public static PassengerVO createFrom(PassengerEntity passengerEntity) {
        PassengerVO vo = new PassengerVO();
        vo.name = passengerEntity.getNickname();
        vo.mobile = passengerEntity.getMobile();
        vo.balance = passengerEntity.getBalance();
        return vo;
    }

    public PassengerVO() {
    }

    public double getBalance() {
        return balance;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Once cached, the entity is returned as is, so later setName or setMobile calls do not reach
     * it. Balance is never copied into the entity.
     */
    public PassengerEntity toEntity() {
        if (mEntity != null)
            return mEntity;
        PassengerEntity e = new PassengerEntity();
        e.setNickname(name);
        e.setMobile(mobile);
        mEntity = e;
        return e;
    }
}
