/*
 * Fills and handles the canceled-order panel of the express detail screen. ButterKnife binds the
 * views to rootView on construction, bindOrder shows the trip and either a charged-fare layout or
 * a plain reason layout, and clicks go back to the presenter or open the cost detail and
 * cancel-rule pages for the bound order.
 */
package com.cynemex.yypassenger.module.detail.express;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.web.H5Activity;

public class ExpressDetailCancelHolder {
  private final ExpressDetailPresenter callback;
  @BindView(R.id.tv_cancel_time)
  TextView mTvCancelTime;
  @BindView(R.id.tv_cancel_origin_address)
  TextView mTvCancelOriginAddress;
  @BindView(R.id.tv_cancel_dest_address)
  TextView mTvCancelDestAddress;
  @BindView(R.id.ll_cancel)
  LinearLayout mLlCancel;
  @BindView(R.id.tv_cancel_details)
  TextView mTvCancelDetails;
  @BindView(R.id.ll_cancel_cost)
  LinearLayout mLlCancelCost;
  @BindView(R.id.tv_cost)
  TextView mTvCost;
  @BindView(R.id.tv_cancel_msg)
  TextView mTvCanMsg;
  @BindView(R.id.tv_cancel_rules)
  TextView mTvCancelRules;
  private final View rootView;
  private final ExpressDetailFragment fragment;
  /**
   * Set by bindOrder; clicks on cost details or rules before the first bind send a null uuid.
   */
  private String orderUuid;

  public ExpressDetailCancelHolder(View rootView, ExpressDetailPresenter callback, ExpressDetailFragment fragment) {
    this.rootView = rootView;
    this.callback = callback;
    this.fragment = fragment;
    // Binding must come before showRulesLink, which uses a bound view.
    ButterKnife.bind(this, rootView);
    showRulesLink();
  }

  private void showRulesLink() {
    mTvCancelRules.setVisibility(View.VISIBLE);
  }

  public void bindOrder(OrderVO order) {
    orderUuid = order.getUuid();
    mTvCancelTime.setText(order.getDepartTimeStr());
    mTvCancelOriginAddress.setText(order.getOriginTitle());
    mTvCancelDestAddress.setText(order.getDestTitle());
    // A non-null actual fare means a charged cancellation: the cost layout shows the fare at size
    // 32 followed by the currency unit, plus the reason, and the plain layout is hidden; otherwise
    // only the plain layout with the reason shows.
    if (order.getActualFare() != null) {
      mLlCancel.setVisibility(View.GONE);
      mLlCancelCost.setVisibility(View.VISIBLE);
      SpanUtils.create(order.getActualFareStr())
              .setFontSize(32, true)
              .append(fragment.getString(R.string.yuan))
              .into(mTvCost);
      mTvCanMsg.setText(order.getCancelReason());
    } else {
      mLlCancel.setVisibility(View.VISIBLE);
      mLlCancelCost.setVisibility(View.GONE);
      mTvCancelDetails.setText(order.getCancelReason());
    }
  }

  public void setVisible(boolean visible) {
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @OnClick({R.id.tv_cancel_need_help, R.id.tv_cost_details, R.id.tv_cancel_rules})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel_need_help:
        callback.openOrderDetail();
        break;
      case R.id.tv_cost_details:
        CostDetailActivity.startWithOrder(fragment.getContext(), CarType.EXPRESS, orderUuid, null);
        break;
      case R.id.tv_cancel_rules:
        // The page URL is the API base plus the rule page path, with the order uuid appended after
        // an ampersand.
        String cancelHost = ApiUrls.getBaseUrl() + WebPage.CANCEL_RULE.getFullUrl();
        H5Activity.start(fragment.getContext(), WebPage.CANCEL_RULE, cancelHost + "&orderUuid=" + orderUuid);
        break;
      default:
        break;
    }
  }
}
