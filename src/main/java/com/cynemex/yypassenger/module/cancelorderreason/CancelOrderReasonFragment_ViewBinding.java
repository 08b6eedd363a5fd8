/*
 * Connects the fragment's annotated views and its submit click handler to the inflated layout, and
 * removes those links in unbind(). The constructor looks up each required view and throws when one
 * is missing or has the wrong type. The submit view's listener forwards taps to onClick().
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;

public class CancelOrderReasonFragment_ViewBinding implements Unbinder {
	private CancelOrderReasonFragment target;
	
	/**
	 * Kept so that unbind() can remove the click listener from the submit view.
	 */
	private View view2131296924;
	
	@UiThread
	public CancelOrderReasonFragment_ViewBinding(final CancelOrderReasonFragment target, View source) {
		this.target = target;
		
		View view;
		target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
		target.mRvCancelOrderReasonList = Utils.findRequiredViewAsType(source, R.id.rv_cancel_order_reason_list, "field 'mRvCancelOrderReasonList'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
		view2131296924 = view;
		// The debouncing listener drops a repeat tap that arrives before the earlier one is
		// handled, so a quick double tap does not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		CancelOrderReasonFragment target = this.target;
		// A second unbind fails instead of touching fields that were already cleared. Nulling
		// target right after the check keeps that rule true.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mHeadView = null;
		target.mRvCancelOrderReasonList = null;
		
		view2131296924.setOnClickListener(null);
		view2131296924 = null;
	}
}
