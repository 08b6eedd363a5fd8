/*
 * Connects the pay panel layout to CarpoolPayHolder. Each required view is found by id and stored
 * in the holder. The locate icon, the pay button and the contract text get debounced click
 * listeners that call holder.onClick with the tapped view. unbind clears the holder's fields and
 * those three listeners, and it may run only once.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.LoadingButton;
import com.cynemex.yypassenger.R;

public class CarpoolPayHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; unbind uses null to detect a second call.
   */
  private CarpoolPayHolder holder;

  /**
   * Kept only so unbind can detach their listeners; tv_paying_contract has no holder field.
   */
  private View locateView;
  private View payView;
  private View contractView;

  @UiThread
  public CarpoolPayHolder_ViewBinding(final CarpoolPayHolder holder, View view) {
    this.holder = holder;

    // The description string names both the field and the method, so an absent id reports both
    // uses.
    View target = Utils.findRequiredView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    holder.mIvConfirmLocate =
        Utils.castView(target, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    locateView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    holder.mTvDepartTime =
        Utils.findRequiredViewAsType(view, R.id.tv_depart_time, "field 'mTvDepartTime'", TextView.class);
    holder.mTvPeopleNum =
        Utils.findRequiredViewAsType(view, R.id.tv_people_num, "field 'mTvPeopleNum'", TextView.class);
    holder.mTvConfirmPerson =
        Utils.findRequiredViewAsType(view, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    holder.mTvModel = Utils.findRequiredViewAsType(view, R.id.tv_model, "field 'mTvModel'", TextView.class);
    holder.mImgModel = Utils.findRequiredViewAsType(view, R.id.img_model, "field 'mImgModel'", ImageView.class);
    holder.mTvPayingMoney =
        Utils.findRequiredViewAsType(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    // The pay button is cast to LoadingButton; a view of another type under this id makes castView
    // throw.
    target = Utils.findRequiredView(view, R.id.lb_carpool_paying, "field 'mLbPaying' and method 'onClick'");
    holder.mLbPaying =
        Utils.castView(target, R.id.lb_carpool_paying, "field 'mLbPaying'", LoadingButton.class);
    payView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
    target = Utils.findRequiredView(view, R.id.tv_paying_contract, "method 'onClick'");
    contractView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        holder.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.holder before anything else makes a later call throw IllegalStateException.
    CarpoolPayHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mIvConfirmLocate = null;
    holder.mTvDepartTime = null;
    holder.mTvPeopleNum = null;
    holder.mTvConfirmPerson = null;
    holder.mTvModel = null;
    holder.mImgModel = null;
    holder.mTvPayingMoney = null;
    holder.mLbPaying = null;

    // Detaching the listeners drops their references to the holder.
    locateView.setOnClickListener(null);
    locateView = null;
    payView.setOnClickListener(null);
    payView = null;
    contractView.setOnClickListener(null);
    contractView = null;
  }
}
