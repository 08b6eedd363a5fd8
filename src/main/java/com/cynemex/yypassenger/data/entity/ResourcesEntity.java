/*
 * One selectable entry with name, pinyin, cityID, uuid and a typeTripNew code, shaped for the
 * indexablerv library's IndexableEntity interface. The interface setters write the same name and
 * pinyin fields as the plain setters. getFieldIndexBy supplies the text the entry is indexed by.
 */
package com.cynemex.yypassenger.data.entity;

import me.yokeyword.indexablerv.IndexableEntity;

public class ResourcesEntity implements IndexableEntity {
    private String cityID;
    private String name;
    private String pinyin;
    private Integer typeTripNew;
    private String uuid;

    public String getCityID() {
        return cityID;
    }

    @Override
    public String getFieldIndexBy() {
        // Five specific names are returned with a romanised spelling between # marks placed in
        // front; for example "长沙市" becomes "#changshashi#长沙市". Any other name, null included, is
        // returned unchanged.
        String name = this.name;
        if ("重庆市".equals(this.name)){
            name = "#chongqingshi#重庆市";
        }
        if ("长春市".equals(this.name)){
            name = "#changchunshi#长春市";
        }
        if ("长治市".equals(this.name)){
            name = "#changzhishi#长治市";
        }
        if ("长沙市".equals(this.name)){
            name = "#changshashi#长沙市";
        }
        if ("厦门市".equals(this.name)){
            name = "#xiamengshi#厦门市";
        }
        return name;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public Integer getTypeTripNew() {
        return typeTripNew;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    @Override
    public void setFieldIndexBy(String name) {
        this.name = name;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setTypeTripNew(Integer typeTripNew) {
        this.typeTripNew = typeTripNew;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
