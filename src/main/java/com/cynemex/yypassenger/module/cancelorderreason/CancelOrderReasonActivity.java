/*
 * Hosts the cancel-reason screen in a portrait activity and passes the order id from the launching
 * intent to one CancelOrderReasonFragment.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class CancelOrderReasonActivity extends PortraitActivity {
	
	CancelOrderReasonFragment fragment;
	
	/**
	 * Launching through here stores the id under the same ORDER_ID key that onCreate reads back.
	 */
	public static void start(Context context, String orderId) {
		Intent starter = new Intent(context, CancelOrderReasonActivity.class);
		starter.putExtra(CancelOrderReasonFragment.ORDER_ID, orderId);
		context.startActivity(starter);
	}
	
	/**
	 * A fragment restored by the system is attached during super.onCreate and is captured here.
	 * The null check in onCreate then keeps that fragment instead of adding a second one.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof CancelOrderReasonFragment) {
			this.fragment = (CancelOrderReasonFragment) fragment;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancel_order_reason);
		Intent intent = getIntent();
		// A missing extra yields null, which is passed on unchanged to the fragment.
		String orderId = intent.getStringExtra(CancelOrderReasonFragment.ORDER_ID);
		
		if (fragment == null) {
			fragment = CancelOrderReasonFragment.newInstance(orderId);
			addFragment(R.id.fragment_container, fragment);
		}
	}
}
