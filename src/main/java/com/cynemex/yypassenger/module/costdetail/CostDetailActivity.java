/*
 * Hosts the cost detail screen in portrait and decides which kind of CostDetailFragment to create.
 * Callers choose a mode through one of two static starters. One passes a ready cost object; the
 * other passes an order id plus a coupon id so the fragment loads the cost itself. The extras use
 * the same keys as the fragment's arguments.
 */
package com.cynemex.yypassenger.module.costdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.module.vo.CostVO;

/**
 * 费用明细
 */

public class CostDetailActivity extends PortraitActivity {
    /**
     * Set either by onAttachFragment when an existing fragment is reattached, or by onCreate when
     * a new one is built.
     */
    CostDetailFragment fragment;

    /**
     * @param cost 直接展示传入的费用
     */
    public static void startWithCost(Context context, CarType carType, CostVO cost) {
        Intent intent = new Intent(context, CostDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putParcelable("COST_VOS", cost);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * @param orderUuid 传入一个orderUuid实现网络加载costvo的效果
     */
    public static void startWithOrder(Context context, CarType carType, String orderUuid, String couponUuid) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("COUPON_UUID", couponUuid);

        context.startActivity(intent);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CostDetailFragment) {
            this.fragment = (CostDetailFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costdetail);
        // On recreation the restored fragment is reattached during super.onCreate, so
        // onAttachFragment has already set this field and no second fragment is added.
        if (fragment == null) {
            String orderUuid = getIntent().getStringExtra("ORDER_UUID");
            CarType carType = (CarType) getIntent().getSerializableExtra("CAR_TYPE");
            // A non-empty order id wins; otherwise the parcelled cost is used, which is null if
            // startWithCost was given null.
            if (!TextUtils.isEmpty(orderUuid)) {
                fragment = CostDetailFragment.newInstanceWithOrder(carType, orderUuid, getIntent().getStringExtra("COUPON_UUID"));
            } else {
                fragment = CostDetailFragment.newInstanceWithCost(carType, (CostVO) getIntent().getParcelableExtra("COST_VOS"));
            }
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
