/*
 * Binds the ad image and the countdown text of a LaunchAdActivity and routes clicks on both to its
 * single onViewClicked handler, which tells them apart by view id. The bound views are kept in
 * fields so unbind can remove their listeners and drop the references. A second call to unbind
 * throws.
 */
package com.cynemex.yypassenger.module.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class LaunchAdActivity_ViewBinding implements Unbinder {
  private LaunchAdActivity target;

  private View adImageView;
  private View countView;

  @UiThread
  public LaunchAdActivity_ViewBinding(final LaunchAdActivity target, View view) {
    this.target = target;

    View adImageRes = Utils.findRequiredView(view, R.id.iv_launch_ad, "field 'mIvLaunchAd' "
        + "and method 'onViewClicked'");
    target.mIvLaunchAd = Utils.castView(adImageRes, R.id.iv_launch_ad, "field " +
            "'mIvLaunchAd'", ImageView.class);
    adImageView = adImageRes;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not report the ad
    // click twice or open the next screen twice.
    adImageRes.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View countRes = Utils.findRequiredView(view, R.id.tv_launch_count, "field "
        + "'mTvLaunchCount' and method 'onViewClicked'");
    target.mTvLaunchCount = Utils.castView(countRes, R.id.tv_launch_count, "field 'mTvLaunchCount'", TextView.class);
    countView = countRes;
    countRes.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLaunchAd = null;
    target.mTvLaunchCount = null;

    // The listeners are cleared so these views no longer hold anonymous classes that reference the
    // activity.
    adImageView.setOnClickListener(null);
    adImageView = null;
    countView.setOnClickListener(null);
    countView = null;
  }
}
