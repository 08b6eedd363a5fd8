/*
 * Holds distance limits copied from a LimitEntity. The stored values may be null, and each getter
 * replaces a missing value with a fixed fallback so callers always get a number.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.LimitEntity;

public class LimitVO {

    private Integer maxDistance;

    private Integer minDistance;

    private Integer theSameCity;

    public static LimitVO createFrom(LimitEntity entity){
        LimitVO vo = new LimitVO();
        vo.setMaxDistance(entity.getMaxDistance());
        vo.setMinDistance(entity.getMinDistance());
        vo.setTheSameCity(entity.getTheSameCity());

        return vo;
    }
    public Integer getMaxDistance() {
        // Falls back to 100 when the entity gave no maximum.
        return maxDistance == null ? 100 : maxDistance;
    }

    public Integer getMinDistance() {
        // Falls back to 0 when the entity gave no minimum.
        return minDistance == null ? 0 : minDistance;
    }

    public Integer getTheSameCity() {
        // Falls back to 2 when unset; the setters store null as given, so the fallbacks apply only
        // on read.
        return theSameCity == null ? 2 : theSameCity;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public void setTheSameCity(Integer theSameCity) {
        this.theSameCity = theSameCity;
    }
}
