package com.cynemex.yypassenger.data.entity;

/**
 * The logged-in passenger (with the session token) or a rider named for an order.
 */
public class PassengerEntity {
    private String uuid;
    private String token;
    private String mobile;
    private String nickname;
    private String face;
    private String sex;
    private double balance;

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public String getSex() {
        return sex;
    }

    public double getBalance() {
        return balance;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
