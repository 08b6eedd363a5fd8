/*
 * Holds the driver shown to a passenger, copied from a DriverEntity by createFrom. createFrom also
 * keeps that entity object itself for getEntity. Car colour and brand are joined into a single
 * carBrandColor text, and getCarBrandColor returns an empty string in place of null or empty text.
 * The score is also offered as one-decimal text, and the position is kept as plain latitude and
 * longitude doubles taken from the entity.
 */
package com.cynemex.yypassenger.module.vo;

import android.text.TextUtils;

import com.cynemex.yypassenger.data.entity.DriverEntity;

/**
 * 司机信息VO
 */
public class DriverVO {


    private String carColor;  //车身颜色 (string, optional),



    private String carLevelName; // 车档名

    private String carBrandColor; // 车身颜色 + 品牌

    private String face;  // 司机的头像，为空时显示默认头像 ,

    private String mobile;  // 司机手机号

    private String name; // 司机姓名 (string, optional),

    private int  orderCount;  // 订单量 (integer, optional),

    private String plateNum;  // 车牌号，类似：“吉A E5QM6”

    private double lat;  // 初始化时司机位置有值   纬度

    private String shortName;  // 司机姓名(如杨师傅) (string, optional),

    private double score;  //  司机评分

    private double lng;   // 初始化时司机位置有值  经度

    private int type; // -- 0真实 1演示 (integer, optional),

    private String uuid;  // 司机UUID

    /**
     * The same DriverEntity object passed to createFrom, not a copy; later changes to that entity
     * are seen through getEntity but not in this VO's copied fields.
     */
    private DriverEntity mEntity;




    public static DriverVO createFrom(DriverEntity entity){

        DriverVO vo = new DriverVO();
        vo.setUuid(entity.getUuid());
        vo.setType(entity.getType());
        vo.setName(entity.getName());
        // Joins colour and brand with no separator, so colour "red" and brand "X" give "redX".
        vo.setCarBrandColor(entity.getCarColor() + entity.getBrandName());
        vo.setOrderCount(entity.getOrderCount());
        vo.setMobile(entity.getMobile());
        vo.setScore(entity.getScore());
        vo.setPlateNum(entity.getPlateNum());
        vo.setFace(entity.getFace());
        vo.setShortName(entity.getShortName());
        vo.setLat(entity.getLat());
        vo.setLng(entity.getLng());
        vo.setCarLevelName(entity.getCarLevelName());
        // Assigned directly because mEntity has no setter.
        vo.mEntity = entity;

        return vo;
    }

    public String getCarBrandColor() {
        // TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string they
        // can put straight into a view.
        return TextUtils.isEmpty(carBrandColor) ? "" : carBrandColor;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarLevelName() {
        return carLevelName;
    }

    public DriverEntity getEntity() {
        return mEntity;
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

    public String getPlateNum() {
        return plateNum;
    }

    public double getScore() {
        return score;
    }

    /** 转成文本,类似：4.6 */
    public String getScoreStr() {
        // Rounds to one decimal in the default locale, for example 4.56 gives "4.6" and 5 gives
        // "5.0".
        return String.format("%.01f",score);
    }

    public String getShortName() {
        return shortName;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCarBrandColor(String carBrandColor) {
        this.carBrandColor = carBrandColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarLevelName(String carLevelName) {
        this.carLevelName = carLevelName;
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

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }



}
