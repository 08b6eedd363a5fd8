/*
 * Connects the detail fragment's header. It assigns the title TextView and the back ImageView, and
 * forwards back-icon clicks to the fragment's onClick through a debouncing listener. unbind
 * reverses this once, nulling both fragment fields and detaching the listener.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExpressDetailFragment_ViewBinding implements Unbinder {
  private ExpressDetailFragment target;

  private View viewImgHeadLeft;

  @UiThread
  public ExpressDetailFragment_ViewBinding(final ExpressDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    // One lookup serves both the field and the click target. castView then checks that the found
    // view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    viewImgHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetailFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeadTitle = null;
    target.mImgHeadLeft = null;

    // The listener is detached so the view no longer refers to the fragment through the captured
    // target.
    viewImgHeadLeft.setOnClickListener(null);
    viewImgHeadLeft = null;
  }
}
