package com.cynemex.yypassenger.data.entity;

import java.util.List;

/**
 * One service of the open-city list: its CarType code, its name and the cities it runs in.
 */
public class BusinessEntity {
    private int type;
    private String name;
    private List<ResourcesEntity> resources;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<ResourcesEntity> getResources() {
        return resources;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResources(List<ResourcesEntity> resources) {
        this.resources = resources;
    }
}
