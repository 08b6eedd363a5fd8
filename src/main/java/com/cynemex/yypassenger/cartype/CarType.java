/*
 * Enumerates the ride services, each with a Chinese display label returned by toString. It maps
 * them to integer codes 1 to 7 and to URL path segments through explicit switches, so these
 * mappings do not depend on declaration order.
 */
package com.cynemex.yypassenger.cartype;

import java.io.Serializable;

/**
 * Represent available car type
 */
public enum CarType implements Serializable {
    TAXI("出租车"),
    SPECIAL("专车"),
    CARPOOL("跨城拼车"),
    EXPRESS("快车"),
	WINDMILL("顺风车"),
	COST("代驾"),
	SELFDRIVE("自驾");;

    private String label;
    CarType(String label) {
        this.label = label;
    }
	/**
	 * Returns null for any code outside 1 to 7, e.g. fromCode(0).
	 */
	static public CarType fromCode(int code) {
    	switch (code) {
			case 1: return TAXI;
			case 2: return SPECIAL;
			case 3: return CARPOOL;
			case 4: return EXPRESS;
			case 5: return WINDMILL;
			case 6: return COST;
			case 7: return SELFDRIVE;
			default: return null;
		}
	}

	/**
	 * A null type throws NullPointerException from the switch; every constant has a case, so 0 is
	 * not returned for any current constant.
	 */
	static public int toCode(CarType type) {
		switch (type) {
			case TAXI: return 1;
			case SPECIAL: return 2;
			case CARPOOL: return 3;
			case EXPRESS: return 4;
			case WINDMILL: return 5;
			case COST: return 6;
			case SELFDRIVE: return 7;
			default: return 0;
		}
	}

	static public String getUrlPath(CarType type) {
		switch (type) {
			case TAXI: return "/taxi";
			case SELFDRIVE: return "/selfdrive";
			case SPECIAL: return "/special";
			case CARPOOL: return "/carpool";
			case EXPRESS: return "/express";
			case WINDMILL: return "/windmill";
			case COST: return "/cost";
			default: return null;
		}
	}
    @Override
    public String toString() {
        return label;
    }

}
