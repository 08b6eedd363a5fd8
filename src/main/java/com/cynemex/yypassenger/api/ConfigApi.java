package com.cynemex.yypassenger.api;

import c.b.o;
import c.b.s;

import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;

/**
 * identity and type fill path segments, not form fields.
 */
public interface ConfigApi {

    /**
     * 系统信息配置
     */
    @o(a = "getCommoncfg/{identity}/{type}")
    rx.c_2<SwitchConfigEntity> getCommonConfig(@s(a = "identity") int identity, @s(a = "type") int type);

}
