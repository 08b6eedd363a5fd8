/*
 * Looks up the fragment's list and empty-state views in an inflated layout and clears them again
 * on unbind. findRequiredViewAsType fails if either id is missing or has the wrong type.
 */
package com.cynemex.yypassenger.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.yypassenger.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment fragment;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment fragment, View source) {
    this.fragment = fragment;

    fragment.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    fragment.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment fragment = this.fragment;
    // A second unbind throws, because the first one clears the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fields stops the fragment from holding on to views after unbinding.
    fragment.xRecyclerView = null;
    fragment.llEmpty = null;
  }
}
