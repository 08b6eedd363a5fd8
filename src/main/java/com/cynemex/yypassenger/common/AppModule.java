/*
 * Supplies what the graph cannot build by itself: the Context given to the constructor, a
 * SharedPrefs made from a Context, and the HTTP service interfaces. Each service provider passes
 * three things to ApiClient.createService: the interface class, a base URL read from ApiUrls, and
 * the shared SharedPrefs helper. ProvideContextFactory reads the Context through getContext and
 * refuses null.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.api.BaseApi;
import com.cynemex.yypassenger.api.CarTypeApi;
import com.cynemex.yypassenger.api.CarpoolApi;
import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.ConfigApi;
import com.cynemex.yypassenger.api.ExpressApi;
import com.cynemex.yypassenger.api.OrderApi;
import com.cynemex.yypassenger.api.OrderApi2;
import com.cynemex.yypassenger.api.PassengerApi;
import com.cynemex.yypassenger.api.PayApi;

public class AppModule {

    /**
     * Set once by the constructor; Application passes itself, so this is the application-wide
     * Context rather than an activity's.
     */
    private Context context;

    AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds from the Context the graph passes in, not from the field.
     */
    public SharedPrefs provideSharedPrefs(Context context) {
        return new SharedPrefs(context);
    }

    public CommonApi provideCommonApi(SharedPrefs helper) {
        // The ApiUrls getters are read at the moment a provider runs, so a service created before
        // Application.initSdks sets the base URL is bound to whatever ApiUrls held then.
        return ApiClient.createService(CommonApi.class, ApiUrls.getPassengerUrl(), helper);
    }

    public PayApi providePayApi(SharedPrefs helper) {
        return ApiClient.createService(PayApi.class, ApiUrls.getCommonUrl(), helper);
    }

    public OrderApi provideOrderApi(SharedPrefs helper) {
        return ApiClient.createService(OrderApi.class, ApiUrls.getTokenOrderUrl(), helper);
    }

    public PassengerApi providePassengerApi(SharedPrefs helper) {
        return ApiClient.createService(PassengerApi.class, ApiUrls.getTokenUrl(), helper);
    }

    public CarTypeApi provideCarTypeApi(SharedPrefs helper) {
        return ApiClient.createService(CarTypeApi.class, ApiUrls.getPassengerUrl(), helper);
    }

    public ExpressApi provideExpressApi(SharedPrefs helper) {
        return ApiClient.createService(ExpressApi.class, ApiUrls.getPassengerUrl(), helper);
    }

    CarpoolApi provideCarpoolApi(SharedPrefs helper) {
        return ApiClient.createService(CarpoolApi.class, ApiUrls.getPassengerBaseUrl(), helper);
    }

    BaseApi provideBaseApi(SharedPrefs helper) {
        // This is the only provider that passes null for the base URL.
        return ApiClient.createService(BaseApi.class, null, helper);
    }

    OrderApi2 provideOrderApi2(SharedPrefs helper) {
        return ApiClient.createService(OrderApi2.class, ApiUrls.getV2PassengerUrl(), helper);
    }

    ConfigApi provideConfigApi(SharedPrefs helper) {
        return ApiClient.createService(ConfigApi.class, ApiUrls.getV2CommonUrl(), helper);
    }

}
