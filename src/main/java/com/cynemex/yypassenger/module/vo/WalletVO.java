/*
 * Holds wallet summary data: the balance, the amount that can be invoiced as the entity's string,
 * and the coupon count. createFrom copies these from a WalletEntity. The String getters format the
 * balance with one decimal and append the counting unit 张 to the coupon count for display.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.WalletEntity;

import java.util.Locale;

/**
 * <p/>
 * 描述：钱包
 */
public class WalletVO {
    private double balance;
    private String canBillFare;
    private int couponCount;

    /**
     * Copies balance, couponCount and canBillFare unchanged.
     */
    public static WalletVO createFrom(WalletEntity walletEntity) {
        WalletVO vo = new WalletVO();
        vo.balance = walletEntity.getBalance();
        vo.couponCount = walletEntity.getCouponCount();
        vo.canBillFare = walletEntity.getCanBillFare();
        return vo;
    }

    public double getBalance() {
        return balance;
    }

	public String getBalanceStr() {
        // Uses one decimal with Locale.CHINA, so a balance of 12.34 becomes "12.3".
        return String.format(Locale.CHINA,"%.01f",balance);
    }

    public String getCanBillFare() {
		return canBillFare;
	}

    public int getCouponCount() {
        return couponCount;
    }

    public String getCouponStr() {
        // String concatenation of the count and 张, so 3 becomes "3张" and 0 becomes "0张".
        return couponCount+"张";
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCanBillFare(String canBillFare) {
		this.canBillFare = canBillFare;
	}

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }
}
