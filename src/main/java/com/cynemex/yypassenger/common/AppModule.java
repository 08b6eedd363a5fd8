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

/**
 * Module holding the application context and building Retrofit-style API services, each bound to
 * its own base URL.
 */
public class AppModule {

    private Context context;

    /**
     * Receives the application in onCreate, so the held context lives as long as the process.
     */
    AppModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds a new SharedPrefs for the given context on each call.
     */
    public SharedPrefs provideHttpHelper(Context context) {
        return new SharedPrefs(context);
    }

    /**
     * The method names do not describe the API they build; the class argument and URL getter are
     * what decide the service.
     */
    public CommonApi provideCustomerRepository(SharedPrefs helper) {
        return ApiClient.createService(CommonApi.class, ApiUrls.getPassengerUrl(), helper);
    }

    public PayApi provideDataRepository(SharedPrefs helper) {
        return ApiClient.createService(PayApi.class, ApiUrls.getCommonUrl(), helper);
    }

    public OrderApi provideOrderRepository(SharedPrefs helper) {
        return ApiClient.createService(OrderApi.class, ApiUrls.getTokenOrderUrl(), helper);
    }

    public PassengerApi provideCarRepository(SharedPrefs helper) {
        return ApiClient.createService(PassengerApi.class, ApiUrls.getTokenUrl(), helper);
    }

    public CarTypeApi provideSettingRepository(SharedPrefs helper) {
        return ApiClient.createService(CarTypeApi.class, ApiUrls.getPassengerUrl(), helper);
    }

    public ExpressApi provideCouponRepository(SharedPrefs helper) {
        return ApiClient.createService(ExpressApi.class, ApiUrls.getPassengerUrl(), helper);
    }

    CarpoolApi provideTripRepository(SharedPrefs helper) {
        return ApiClient.createService(CarpoolApi.class, ApiUrls.getPassengerBaseUrl(), helper);
    }

    /**
     * Passes a null base URL, so this service relies on ApiClient handling a missing base.
     */
    BaseApi provideFlightRepository(SharedPrefs helper) {
        return ApiClient.createService(BaseApi.class, null, helper);
    }

    OrderApi2 provideAddressRepository(SharedPrefs helper) {
        return ApiClient.createService(OrderApi2.class, ApiUrls.getV2PassengerUrl(), helper);
    }

    ConfigApi provideMessageRepository(SharedPrefs helper) {
        return ApiClient.createService(ConfigApi.class, ApiUrls.getV2CommonUrl(), helper);
    }

}
