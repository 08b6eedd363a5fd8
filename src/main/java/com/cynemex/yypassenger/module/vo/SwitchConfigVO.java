/*
 * Exposes two real-time charging switches read from a SwitchConfigEntity. They are stored as the
 * raw strings from the entity, and the getters turn them into booleans by comparing each with "1".
 * The setters accept the raw strings again.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;

public class SwitchConfigVO {
    /** 实时计价状态（"1" 为开启） */
	private String REAL_TIME_CHARGING_2;
    /** 实时计价状态（"1" 为开启） */
	private String REAL_TIME_CHARGING_4;

    public static SwitchConfigVO createFrom(SwitchConfigEntity switchConfig) {
        SwitchConfigVO vo = new SwitchConfigVO();
        vo.REAL_TIME_CHARGING_2 = switchConfig.getREAL_TIME_CHARGING_2();
        vo.REAL_TIME_CHARGING_4 = switchConfig.getREAL_TIME_CHARGING_4();
        return vo;
    }

    /**
     * Only the exact string "1" gives true. A null value, "0" or " 1" all give false.
     */
    public boolean getREAL_TIME_CHARGING_2() {
        return "1".equals(REAL_TIME_CHARGING_2);
    }
    
    /**
     * Applies the same exact-match check as getREAL_TIME_CHARGING_2, to the second switch.
     */
    public boolean getREAL_TIME_CHARGING_4() {
        return "1".equals(REAL_TIME_CHARGING_4);
    }
    
    public void setREAL_TIME_CHARGING_2(String REAL_TIME_CHARGING_2) {
        this.REAL_TIME_CHARGING_2 = REAL_TIME_CHARGING_2;
    }
    
    public void setREAL_TIME_CHARGING_4(String REAL_TIME_CHARGING_4) {
        this.REAL_TIME_CHARGING_4 = REAL_TIME_CHARGING_4;
    }
}
