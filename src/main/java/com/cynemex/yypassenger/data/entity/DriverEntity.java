/*
 * Holds one driver's record: identity and contact strings, a vehicle description, a position as
 * latitude and longitude, counters and scores, and a list of OrderEvaluationEntity items. Three
 * vehicle getters turn empty text into "". Every other accessor reads or writes its field
 * directly, so String and List fields come back null when never set and numeric fields come back
 * 0. OrderEntity holds one of these as its driver.
 */
package com.cynemex.yypassenger.data.entity;

import android.text.TextUtils;

import java.util.List;

public class DriverEntity{
    private double balance;
    private String brandName;
    private String carColor;
    private String carLevelName;
    /**
     * Null until setCommentList is called; getCommentList returns this same list object, so
     * changes made through it show up here.
     */
    private List<OrderEvaluationEntity> commentList;
    /**
     * Kept as a String rather than a number, so a caller that needs an angle must parse it.
     */
    private String currentAngle;
    private String face;
    /**
     * lat and lng are separate doubles that default to 0.0, so an unset position reads as the
     * point 0,0 rather than as missing.
     */
    private double lat;
    private double lng;
    private String mobile;
    private String name;
    private int orderCount;
    private String phone;
    private String plateNum;
    private String responsibleMobile;
    private double score;
    private String sex;
    private String shortName;
    private int status;
    private int type;
    private String uuid;

    public double getBalance() {
        return balance;
    }

    public String getBrandName() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case yields
        // "" and the caller can display or concatenate the result without a null check.
        if(TextUtils.isEmpty(brandName)){
            return "";
        }
        return brandName;
    }

    public String getCarColor() {
        // Same empty-to-"" rule as getBrandName: null and "" both come back as "".
        if(TextUtils.isEmpty(carColor)){
            return "";
        }
        return carColor;
    }

    public String getCarLevelName() {
        // Only these three getters normalise text, so getName, getPlateNum and the other String
        // getters can still return null.
        if(TextUtils.isEmpty(carLevelName)){
            return "";
        }
        return carLevelName;
    }

    public List<OrderEvaluationEntity> getCommentList() {
        return commentList;
    }

    public String getCurrentAngle() {
        return currentAngle;
    }

    public String getFace() {
        return face;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getResponsibleMobile() {
        return responsibleMobile;
    }

    public double getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBrandName(String brandName) {
        // Stores the value as given, null included; the change to "" happens only on read, in
        // getBrandName.
        this.brandName = brandName;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarLevelName(String carLevelName) {
        this.carLevelName = carLevelName;
    }

    public void setCommentList(List<OrderEvaluationEntity> commentList) {
        this.commentList = commentList;
    }

    public void setCurrentAngle(String currentAngle) {
        this.currentAngle = currentAngle;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setResponsibleMobile(String responsibleMobile) {
        this.responsibleMobile = responsibleMobile;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
