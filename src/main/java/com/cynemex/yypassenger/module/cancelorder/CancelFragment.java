/*
 * Shows the cancellation fee for one order and lets the user confirm, back out or open the rules
 * page. onAttach builds the injection component, which supplies the presenter, then hands the
 * presenter the order id from the arguments. onResume and onPause start and stop the presenter,
 * whose fee result comes back through showCancelInfo. That method records whether a fee exists,
 * and the submit click reads this flag to pick the reason text sent with the cancel request.
 */
package com.cynemex.yypassenger.module.cancelorder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.vo.CancelVO;
import com.cynemex.yypassenger.module.web.H5Activity;

public class CancelFragment extends AuthBaseFragment implements CancelContract.CancelView {

    @BindView(R.id.img_delay)
    ImageView imgDelay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    CancelPresenter presenter;
    private String orderUuid;
    /**
     * Set only by showCancelInfo, so until the fee has loaded it is false and submit sends the
     * free-cancel reason.
     */
    private boolean hasTotalFare = false;

    /**
     * Stores the order id under ORDER_ID, the key onAttach reads back.
     */
    public static CancelFragment newInstance(CarType type, String orderId) {
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", type);
        args.putString("ORDER_ID", orderId);
        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCancelInfo(CancelVO cancelVO) {
        // A null total fare shows the delay image instead of an amount; otherwise the formatted
        // fare is drawn at font size 40, followed by the money suffix string.
        if (cancelVO.getTotalFare() == null) {
            hasTotalFare = false;
            imgDelay.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
        } else {
            hasTotalFare = true;
            imgDelay.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            SpanUtils.create(cancelVO.getTotalFareStr()).setFontSize(40, getContext()).append(getString(R.string.money)).into(tvMoney);
        }
        tvDesc.setText(cancelVO.getDetails());
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run before the next lines, since presenter is null until inject assigns
        // it.
        DaggerCancelOrderComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setCancelOrderModule(new CancelModule(this))
                .build()
                .inject(this);
        orderUuid = getArguments().getString("ORDER_ID");
        presenter.setOrderUuid(orderUuid);
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit,R.id.tv_cancel_rules})
    public void onClick(View view) {

        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_btn_cancel:
                getActivity().finish();
                return;
            case R.id.tv_cancel_rules:
                // 展示规则的页面
                WebPage webPage = WebPage.CANCEL_RULE;
                // The rules URL joins the base URL, the page's full path and the order id as an
                // orderUuid parameter.
                String cancelRuleUrl = ApiUrls.getBaseUrl() + webPage.getFullUrl() + "&orderUuid=" + orderUuid;
               H5Activity.start(getContext(), webPage, cancelRuleUrl);
                return;

            case R.id.tv_btn_submit:
                // 提交取消
                int reason = hasTotalFare ? R.string.duty_to_cancel : R.string.free_cancel;
                presenter.cancelOrder(getStringById(reason));
                return;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field of the base class; binding has to follow inflation so the bound
        // fields point into this layout.
        rootView = inflater.inflate(R.layout.fragment_cancel, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is stopped through onDestroy on every pause, not only when the fragment is
        // destroyed, and onResume starts it again.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
