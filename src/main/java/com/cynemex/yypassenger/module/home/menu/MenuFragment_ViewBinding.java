/*
 * Binds MenuFragment's widget fields to views under the given root and sends clicks on seven views
 * to MenuFragment.onClick. Each lookup throws an exception naming the field or method when the id
 * is absent or the view has another type. The private View fields keep the clickable views so
 * unbind can detach their listeners. unbind clears target first, so a second call is rejected.
 */
package com.cynemex.yypassenger.module.home.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.BannerView;
import com.cynemex.yypassenger.R;

public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private MenuFragment target;

  /**
   * Holds the ll_menu_head view, which gets a click listener but has no field in the fragment.
   */
  private View view2131296551;

  /**
   * Holds the trip view; this and the following View fields keep each clickable view so unbind can
   * clear its listener after the fragment fields are nulled.
   */
  private View view2131296877;

  private View view2131296874;

  private View view2131296878;

  private View view2131296876;

  private View view2131296872;

  private View view2131296875;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the type differs, so layout mismatches surface at bind time.
    target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", ImageView.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    // Clickable views are found once, cast for the field and given a listener; the description
    // names both field and onClick so a failure reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_menu_trip, "field 'mTvMenuTrip' and method 'onClick'");
    target.mTvMenuTrip = Utils.castView(view, R.id.tv_menu_trip, "field 'mTvMenuTrip'", TextView.class);
    view2131296877 = view;
    // DebouncingOnClickListener drops clicks that follow another before its posted re-enable runs,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_security, "field 'mTvMenuSecurity' and method 'onClick'");
    target.mTvMenuSecurity = Utils.castView(view, R.id.tv_menu_security, "field 'mTvMenuSecurity'", TextView.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_wallet, "field 'mTvMenuWallet' and method 'onClick'");
    target.mTvMenuWallet = Utils.castView(view, R.id.tv_menu_wallet, "field 'mTvMenuWallet'", TextView.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_share, "field 'mTvMenuShare' and method 'onClick'");
    target.mTvMenuShare = Utils.castView(view, R.id.tv_menu_share, "field 'mTvMenuShare'", TextView.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "field 'mTvMenuSetting' and method 'onClick'");
    target.mTvMenuSetting = Utils.castView(view, R.id.tv_menu_setting, "field 'mTvMenuSetting'", TextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_help, "field 'mTvMenuHelp' and method 'onClick'");
    target.mTvMenuHelp = Utils.castView(view, R.id.tv_menu_help, "field 'mTvMenuHelp'", TextView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVerson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tvVerson'", TextView.class);
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    // Only a listener is set here because the fragment has no field for this header view.
    view = Utils.findRequiredView(source, R.id.ll_menu_head, "method 'onClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fragment fields, then clears listeners through the saved View fields, which still
   * hold the views after the fragment fields are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // target is nulled by the first unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMenuHead = null;
    target.mTvMenuName = null;
    target.mTvMenuTrip = null;
    target.mTvMenuSecurity = null;
    target.mTvMenuWallet = null;
    target.mTvMenuShare = null;
    target.mTvMenuSetting = null;
    target.mTvMenuHelp = null;
    target.tvVerson = null;
    target.bvBanner = null;

    view2131296877.setOnClickListener(null);
    view2131296877 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
  }
}
