/*
 * Connects ExchangeActivity to its layout. The constructor looks up the code field, the exchange
 * button and the clear icon, stores them in the activity, routes text changes to onTextChanged and
 * routes both clicks to onClicked. It keeps its own references to those views so that unbind can
 * detach the watcher and listeners and null every field.
 */
package com.cynemex.yypassenger.module.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.yypassenger.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View etExchangeView;
  private TextWatcher textWatcher;
  private View btnExchangeView;
  private View imgClearView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'mEtExchange' and method 'onTextChanged'");
    target.mEtExchange = Utils.castView(view, R.id.et_exchange, "field 'mEtExchange'", EditText.class);
    etExchangeView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", TextView.class);
    btnExchangeView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before it
    // calls onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtExchange = null;
    target.mBtnExchange = null;
    target.mImgClear = null;

    ((TextView) etExchangeView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    etExchangeView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
