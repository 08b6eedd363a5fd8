/*
 * Shows a cancelled carpool order: departure time, addresses, and a cancellation message chosen
 * from the order's join status and pay status. The constructor binds views and then sets the
 * initial visibility of the rules and help links. bindOrder stores the order and way uuids, which
 * the rules link later passes to CancelActivity. The presenter handles the help link, and the
 * fragment supplies the context for starting the rules screen.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.carpool.cancel.CancelActivity;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;

/**
 * 拼车详情 -- 已取消 view holder
 */
public class CarpoolCancelHolder {

    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;

    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;

    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;

    @BindView(R.id.ll_carpool_cancel)
    LinearLayout mLlCarpoolCancel;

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

    @BindView(R.id.tv_cancel_title)
    TextView mTvCancelTitle;

    @BindView(R.id.tv_cancel_content)
    TextView mTvCancelContent;
    @BindView(R.id.tv_cancel_need_help)
    TextView mTvCancelNeedHelp;
    private final View rootView;
    private String orderUuid;
    private String wayUuid;
    private final CarpoolDetailPresenter listener;
    private final CarpoolDetailFragment fragment;

    public CarpoolCancelHolder(View view, CarpoolDetailPresenter listener, CarpoolDetailFragment fragment) {
        rootView = view;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        initViews();
    }


    /**
     * bindOrder never touches these two links, so they keep this visibility for every order bound
     * later.
     */
    private void initViews() {
        mTvCancelRules.setVisibility(View.VISIBLE);
        mTvCancelNeedHelp.setVisibility(View.GONE);
    }


    /**
     * Uses the uuids stored by the last bindOrder; before any bind both are null.
     */
    private void openCancelRules() {
        CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_RULE",
                wayUuid, orderUuid);
    }


    /**
     * order must be non-null. Join statuses 100 and 200 get fixed messages, and 200 includes the
     * formatted fare. Statuses 300, 400 and 500 pick a message by pay status 1, 2 or 3. Any other
     * join status, or another pay status in that group, leaves the previous content text.
     */
    public void bindOrder(CarpoolOrderVO order) {
        orderUuid = order.getUuid();
        wayUuid = order.getWayUuid();
        int payStatus = order.getPayStatus();
        int joinStatus = order.getJoinStatus();
        double actualFare = order.getActualFare();    // 实际订单价格
        double refundMoney = order.getRefundMoney();  //退款金额
        // BigDecimal keeps the difference exact to the decimal inputs: 0.3 minus 0.1 gives 0.2,
        // where plain double subtraction gives 0.19999999999999998. With a fare of 30.0 and a
        // refund of 12.5, the deducted fee is 17.5.
        double price = BigDecimal.valueOf(actualFare).subtract(BigDecimal.valueOf(refundMoney)).doubleValue();    //取消扣除费用
        // ui
        mLlCarpoolCancel.setVisibility(View.VISIBLE);
        mTvCancelTitle.setText(R.string.carpool_cancel_title);
        mTvCancelTime.setText(order.getDeparTimeStr());               //显示订单时间
        mTvCancelOriginAddress.setText(order.getOriginAddress());         //显示起点
        mTvCancelDestAddress.setText(order.getDestAddress());             //显示终点
        switch (joinStatus) {
            case 100:
                mTvCancelContent.setText(rootView.getResources().getString(R.string.carpool_cancel_to_be_pay));
                break;
            case 300:
            case 400:
            case 500:
                if (payStatus == 1) {
                    mTvCancelContent.setText(rootView.getResources().getString(R.string.cancel_content_refund));
                } else if (payStatus == 2) {
                    mTvCancelContent.setText(rootView.getResources().getString(R.string.cancel_content_audit));
                } else if (payStatus == 3) {
                    // A non-zero refund shows both the deducted fee and the refund. A zero refund
                    // shows only the refund amount, which String.valueOf prints as "0.0".
                    if (refundMoney != 0) {
                        mTvCancelContent.setText
                                (rootView.getResources().getString(R.string.cancel_content_after_refund, String.valueOf(price), String.valueOf(refundMoney)));
                    } else {
                        mTvCancelContent.setText(rootView.getResources().getString(R.string.cancel_content_after_norefund, String.valueOf(refundMoney)));
                    }
                }
                break;
            case 200:
                mTvCancelContent.setText(rootView.getResources().getString(R.string.cancel_content_before_pay, order.getActualFareStr()));
                break;
            default:
                break;
        }

    }


    /**
     * Toggles the whole card, not just the inner cancel layout that bindOrder makes visible.
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @OnClick({R.id.tv_cancel_rules, R.id.tv_cancel_need_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_rules:
                openCancelRules();
                break;
            case R.id.tv_cancel_need_help:
                listener.showOrderInfo();
                break;
            default:
                break;
        }
    }
}
