/*
 * Binds PersonFragment's views and clicks. The constructor looks up each required view, casts the
 * ones that are fields, and routes clicks on five views to target.onClick through
 * DebouncingOnClickListener. The clickable views are kept in the view fields so that unbind can
 * detach their listeners and clear every reference it set.
 */
package com.cynemex.yypassenger.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131296437;

  private View view2131296394;

  private View view2131296850;

  private View view2131296569;

  private View view2131296559;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and castView throw IllegalStateException when a view is missing or of
    // another type, naming the field in the message.
    target.headView =
        Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    view2131296437 = view;
    // DebouncingOnClickListener lets one click through and drops repeats until it is reset on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onClick'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_head has no field, only the click listener; onClick handles it the same way as
    // img_avatar.
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'onClick'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view2131296569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind fails here, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.imgAvatar = null;
    target.etName = null;
    target.tvSex = null;
    target.tvPhone = null;

    // Each listener is removed before its reference is dropped, so the views stop calling back
    // into the fragment.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296569.setOnClickListener(null);
    view2131296569 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
  }
}
