package com.cynemex.yypassenger.data.ad;

import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.PayApi;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import java.util.List;

import rx.Observable;

/**
 * Ad statistics: counts the taps on an activity ad; also looks up the passenger's saved places.
 */
public class AdRepository {
    private final CommonApi commonApi;
    private final PayApi payApi;

    public AdRepository(CommonApi commonApi, PayApi payApi) {
        this.commonApi = commonApi;
        this.payApi = payApi;
    }

    /**
     * Counts one tap on the activity (ad) with this uuid.
     */
    public Observable<String> reportAdClick(String uuid) {
        return commonApi.countActivity(uuid);
    }

    public Observable<List<AddressEntity>> fetchPlaces(String keyword) {
        return commonApi.listAddresses(keyword);
    }
}
