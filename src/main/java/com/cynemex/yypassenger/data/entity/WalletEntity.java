package com.cynemex.yypassenger.data.entity;

/**
 * The passenger's wallet: balance, coupons and the amount that can still be invoiced.
 */
public class WalletEntity {
    private double balance;
    private int couponCount;
    private String canBillFare;

    public double getBalance() {
        return balance;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCanBillFare() {
        return canBillFare;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCanBillFare(String canBillFare) {
        this.canBillFare = canBillFare;
    }
}
