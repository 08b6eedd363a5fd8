package com.cynemex.yypassenger.data.limit;

import com.cynemex.yypassenger.data.entity.LimitEntity;
import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;
import com.cynemex.yypassenger.data.limit.local.LimitLocalSource;
import com.cynemex.yypassenger.data.limit.remote.LimitRemoteSource;

import rx.Observable;

/**
 * System limits (service and alarm phone numbers, distance limits), the switch config, the list of
 * open cities and the pay bookkeeping calls. Limits and switch config are kept by the local source;
 * the start screen refreshes them, other screens read the kept copy.
 */
public class LimitRepository {
    private final LimitLocalSource localSource;
    private final LimitRemoteSource remoteSource;

    public LimitRepository(LimitLocalSource localSource, LimitRemoteSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    /**
     * With refresh the server is asked; otherwise the kept limit is emitted, and the server only
     * when none is kept. A limit from the server is kept.
     */
    public Observable<LimitEntity> getLimit(boolean refresh) {
        Observable<LimitEntity> remote = remoteSource.getLimit().doOnNext(localSource::saveLimit);
        return refresh ? remote : localSource.getLimit().switchIfEmpty(remote);
    }

    public void saveLimit(LimitEntity limit) {
        localSource.saveLimit(limit);
    }

    /**
     * Same rule as getLimit; type selects the config set on the server.
     */
    public Observable<SwitchConfigEntity> getSwitchConfig(boolean refresh, int type) {
        Observable<SwitchConfigEntity> remote = remoteSource.getSwitchConfig(type).doOnNext(localSource::saveSwitchConfig);
        return refresh ? remote : localSource.getSwitchConfig().switchIfEmpty(remote);
    }

    public void saveSwitchConfig(SwitchConfigEntity config) {
        localSource.saveSwitchConfig(config);
    }

    /**
     * The open cities as the server's raw JSON array text.
     */
    public Observable<String> getBusinessList() {
        return remoteSource.getBusinessList();
    }

    /**
     * Tells the server a payment of the order went through (pay-event code 1).
     */
    public Observable<String> paySuccess(String orderUuid) {
        return remoteSource.paySuccess(orderUuid);
    }

    /**
     * Drops the server's pending payment of the order after a failed or cancelled payment.
     */
    public Observable<String> payFailure(String orderUuid) {
        return remoteSource.payFailure(orderUuid);
    }
}
