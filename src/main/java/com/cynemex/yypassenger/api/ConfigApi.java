/*
 * Fetches shared configuration. identity and type fill the URL path segments, so the POST carries
 * no form body.
 */
package com.cynemex.yypassenger.api;

import retrofit2.http.POST;
import retrofit2.http.Path;

import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;

public interface ConfigApi {

    /**
     * 系统信息配置
     */
    @POST("getCommoncfg/{identity}/{type}")
    rx.Observable<SwitchConfigEntity> getCommonConfig(@Path("identity") int identity, @Path("type") int type);

}
