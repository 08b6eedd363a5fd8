/*
 * Hosts a single HistoryFragment in fragment_container and is opened through start(context).
 */
package com.cynemex.yypassenger.module.invoice.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class HistoryActivity extends PortraitActivity {

	HistoryFragment fragment;

	public static void start(Context context) {
		Intent intent = new Intent(context, HistoryActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onAttachFragment (Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof HistoryFragment) {
			this.fragment = (HistoryFragment) fragment;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);

		if (fragment == null) {
			fragment = HistoryFragment.newInstance();
			addFragment(R.id.fragment_container, fragment);
		}
	}
}
