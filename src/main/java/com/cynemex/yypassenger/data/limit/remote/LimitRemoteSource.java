package com.cynemex.yypassenger.data.limit.remote;

import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.ConfigApi;
import com.cynemex.yypassenger.api.PayApi;
import com.cynemex.yypassenger.data.entity.LimitEntity;
import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;

import rx.Observable;

/**
 * Server side of LimitRepository: system config and pay bookkeeping (PayApi), switch config
 * (ConfigApi) and the open-city list (CommonApi).
 */
public class LimitRemoteSource {
    /**
     * The identity path segment of the switch config request: the passenger side.
     */
    private static final int PASSENGER = 1;

    private final CommonApi commonApi;
    private final PayApi payApi;
    private final ConfigApi configApi;

    public LimitRemoteSource(CommonApi commonApi, PayApi payApi, ConfigApi configApi) {
        this.commonApi = commonApi;
        this.payApi = payApi;
        this.configApi = configApi;
    }

    public Observable<LimitEntity> getLimit() {
        // Every call goes to the server; this class keeps no copy of the result.
        return payApi.getSystemConfig();
    }

    public Observable<SwitchConfigEntity> getSwitchConfig(int type) {
        // The caller picks only the config type; the identity segment is always PASSENGER.
        return configApi.getCommonConfig(PASSENGER, type);
    }

    public Observable<String> getBusinessList() {
        return commonApi.getBusinessCities();
    }

    /**
     * Success asks PayApi for the order's pay callback.
     */
    public Observable<String> paySuccess(String orderUuid) {
        return payApi.getPayCallback(orderUuid);
    }

    /**
     * Failure does not report a callback; it removes the pay cache kept for orderUuid.
     */
    public Observable<String> payFailure(String orderUuid) {
        return payApi.removePayCache(orderUuid);
    }
}
