/*
 * Pairs a money amount with a gift amount, both doubles that default to 0.0, and two id strings.
 * The class adds nothing to the stored values; any total of money and gift must be computed by the
 * caller.
 */
package com.cynemex.yypassenger.data.entity;

public class MoneyEntity {
    private double gift;
    private double money;
    private String passengerRechargeUuid;
    private String uuid;

    public double getGift() {
        return gift;
    }

    public double getMoney() {
        return money;
    }

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassengerRechargeUuid(String passengerRechargeUuid) {
        this.passengerRechargeUuid = passengerRechargeUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
