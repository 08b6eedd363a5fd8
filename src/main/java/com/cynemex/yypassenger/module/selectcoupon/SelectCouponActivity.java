/*
 * Lists the coupons that apply to a trip's car type, fare and origin city, and stores the one the
 * user picks. The list comes from one repository request mapped to CouponVOs. A tap on a coupon,
 * or on the "no coupon" entry, passes it to choose(), which saves it and closes the screen. The
 * subscription is kept so it can be cancelled in onDestroy.
 */
package com.cynemex.yypassenger.module.selectcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.module.coupon.adapter.CouponAdapter;
import com.cynemex.yypassenger.module.vo.CouponVO;

import rx.Subscription;

/**
 * 选择优惠券: the coupons usable on a trip's fare (coupon/listPay). The chosen one, or "no coupon"
 * (type -1), is kept by TripStateManager, where the detail and pay screens read it on return.
 */
public class SelectCouponActivity extends PortraitActivity {

    /**
     * The coupon request, cancelled in onDestroy.
     */
    private Subscription subscription;

    public static void start(Context context, CarType carType, Double totalFare, String selectedCouponUuid,
                             String originCityUuid) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        // A null fare is sent as 0.0. The ternary unboxes to a double, which matches
        // getDoubleExtra below.
        intent.putExtra("TOTAL_FARE", totalFare == null ? 0 : totalFare);
        intent.putExtra("ORIGIN_CITY_UUID", originCityUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        AppComponent app = Application.getAppComponent();
        CouponAdapter adapter = new CouponAdapter(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_coupons);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Tapping a coupon chooses it right away; the screen has no separate confirm step.
        adapter.setOnItemClickListener((position, view, coupon) -> choose(coupon));
        findViewById(R.id.tv_no_coupon).setOnClickListener(v -> {
            // The "no coupon" choice is a blank CouponVO marked with type -1, not null.
            CouponVO none = new CouponVO();
            none.setType(-1);
            choose(none);
        });
        Intent intent = getIntent();
        // Each entity is mapped and toList collects them, so the adapter gets one complete list in
        // a single call.
        subscription = app.getFlightRepository().getCouponsByAmount((CarType) intent.getSerializableExtra("CAR_TYPE"),
                intent.getDoubleExtra("TOTAL_FARE", 0), intent.getStringExtra("ORIGIN_CITY_UUID"))
                .flatMapIterable(coupons -> coupons).map(CouponVO::createFrom).toList()
                .compose(RxSchedulers.debounce())
                .subscribe(adapter::setData, e -> ToastUtils.getInstance().show(R.string.network_error));
    }

    private void choose(CouponVO coupon) {
        // The choice is saved before finish(), so the screen that opened this one can read it when
        // it resumes.
        Application.getAppComponent().getCouponRepository().setCoupon(coupon);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late reply from reaching an adapter that has been destroyed.
        subscription.unsubscribe();
    }
}
