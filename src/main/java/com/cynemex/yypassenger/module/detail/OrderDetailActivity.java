/*
 * Hosts an order's detail screen, with a content fragment picked by car type through an ARouter
 * path and a map fragment, each in its own container. start packs the car type and order id as
 * extras, and onCreate reads them back to build the content fragment. onAttachFragment records the
 * map fragment whenever one attaches.
 */
package com.cynemex.yypassenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.module.map.MapFragment;

public class OrderDetailActivity extends PortraitActivity {
    private Fragment contentFragment;
    private MapFragment mapFragment;

    /**
     * The extra keys must match the ones onCreate reads back.
     */
    public static void start(Context c, CarType type, String orderId) {
        Intent it = new Intent(c, OrderDetailActivity.class);
        it.putExtra("CAR_TYPE", type);
        it.putExtra("ORDER_ID", orderId);
        c.startActivity(it);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Catches a map fragment attached at any time, whether added below or restored by the
        // framework, so mapFragment points at the attached instance.
        if (fragment instanceof MapFragment) {
            mapFragment = (MapFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        CarType type = (CarType) getIntent().getSerializableExtra("CAR_TYPE");
        String orderId = getIntent().getStringExtra("ORDER_ID");
        // A recreated activity gets both its fragments back from the framework.
        if (savedInstanceState != null) {
            return;
        }
        // The route is the car type's URL path plus "/detail", and the car type and order id are
        // forwarded under the same keys the activity received. navigation() returns an Object,
        // hence the cast.
        contentFragment = (Fragment) ARouter.getInstance()
                .build(CarType.getUrlPath(type) + "/detail")
                .withSerializable("CAR_TYPE", type)
                .withString("ORDER_ID", orderId).navigation();
        addFragment(R.id.fragment_container, contentFragment);
        // A new map is added only when none has attached yet.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mapFragment);
        }
    }
}
