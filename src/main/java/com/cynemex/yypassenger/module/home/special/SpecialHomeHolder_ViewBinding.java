/*
 * Binds a SpecialHomeHolder's tab container, tab bar and two icon buttons to its fields. Clicks on
 * both buttons go to its onClickHome method through debouncing listeners. unbind reverses this
 * once, nulling the fields and detaching the listeners from the two views kept for that purpose.
 */
package com.cynemex.yypassenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cynemex.yypassenger.R;

public class SpecialHomeHolder_ViewBinding implements Unbinder {
	private SpecialHomeHolder target;

	/**
	 * Kept only so unbind can detach the listeners after the target's fields are nulled.
	 */
	private View locateView;
	private View securityView;

	@UiThread
	public SpecialHomeHolder_ViewBinding(final SpecialHomeHolder target, View source) {
		this.target = target;

		View view;
		// A missing id throws at bind time with a description naming the field, so the layout must
		// contain all four views.
		target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
		target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
		locateView = view;
		// The debouncing listener drops clicks that arrive before its re-enable step on the main
		// thread has run, so a double tap reaches onClickHome once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickHome(clickedView);
			}
		});
		target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_security, "field 'ivSecurity' and method 'onClickHome'");
		target.ivSecurity = Utils.castView(view, R.id.iv_security, "field 'ivSecurity'", ImageView.class);
		securityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickHome(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SpecialHomeHolder target = this.target;
		// Calling unbind a second time throws instead of being ignored.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.llHomeTab = null;
		target.ivHomeLocate = null;
		target.tlHomeTab = null;
		target.ivSecurity = null;

		locateView.setOnClickListener(null);
		locateView = null;
		securityView.setOnClickListener(null);
		securityView = null;
	}
}
