/*
 * Hosts the carpool cancel screen. start packs a type key and two UUIDs into the launching intent,
 * and onCreate passes them to a single CancelFragment placed in the fragment container.
 * onAttachFragment keeps a reference to any CancelFragment the system attaches, so onCreate adds a
 * new one only when none is already attached.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class CancelActivity extends PortraitActivity {


    /**
     * The intent extra keys must match the strings that onCreate reads back.
     */
    public static void start(Context context,String keyType,
                             String wayUuid,String orderUuid) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("KEY_TYPE", keyType);
        intent.putExtra("WAY_UUID", wayUuid);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }
    CancelFragment fragment;

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelFragment) {
            this.fragment = (CancelFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_cancel);

        // When the activity is recreated, the restored fragment is attached during super.onCreate
        // and fills this field, so adding another here would stack a duplicate.
        if (fragment == null) {
            fragment = CancelFragment.newInstance(getIntent().getStringExtra("KEY_TYPE"),
                    getIntent().getStringExtra("WAY_UUID"),
                    getIntent().getStringExtra("ORDER_UUID"));
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
