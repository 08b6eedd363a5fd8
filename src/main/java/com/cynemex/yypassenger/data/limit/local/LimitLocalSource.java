package com.cynemex.yypassenger.data.limit.local;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.entity.LimitEntity;
import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;

import rx.Observable;

/**
 * Keeps the limit and the switch config in SharedPrefs under "LimitLocalSource#" keys.
 */
public class LimitLocalSource {

    /**
     * Set by LimitLocalSourceMembersInjector after construction.
     */
    SharedPrefs cache;

    /**
     * Emits the kept limit, or completes empty when none is kept.
     */
    public Observable<LimitEntity> getLimit() {
        LimitEntity limit = cache.getObject("LimitLocalSource#LIMIT", LimitEntity.class);
        // A missing entry becomes an empty Observable rather than a null item, so subscribers see
        // completion with no onNext.
        return limit == null ? Observable.empty() : Observable.just(limit);
    }

    public void saveLimit(LimitEntity limit) {
        // Overwrites any limit kept before under the same key.
        cache.putObject("LimitLocalSource#LIMIT", limit);
    }

    public Observable<SwitchConfigEntity> getSwitchConfig() {
        // Same empty-on-missing rule as getLimit, under its own key.
        SwitchConfigEntity config = cache.getObject("LimitLocalSource#SWITCH_CONFIG", SwitchConfigEntity.class);
        return config == null ? Observable.empty() : Observable.just(config);
    }

    public void saveSwitchConfig(SwitchConfigEntity config) {
        cache.putObject("LimitLocalSource#SWITCH_CONFIG", config);
    }
}
