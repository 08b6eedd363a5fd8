/*
 * Shows a carpool cancel screen whose header and cancel panel depend on a type key, and forwards
 * the submit tap to a presenter that cancels the order. onAttach injects the presenter and gives
 * it the way and order UUIDs from the arguments before onResume asks it to start loading the
 * cancel rule. onPause calls the presenter's onDestroy, and results come back through
 * showCancelRule and close.
 */
package com.cynemex.yypassenger.module.carpool.cancel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.util.PhoneUtils;
import com.cynemex.yypassenger.util.ResourceUtils;

/**
 * Use the{@link CancelFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CancelFragment extends AuthBaseFragment implements CancelContract.View2 {

    /**
     * Set by injection in onAttach and null before that.
     */
    CancelPresenter presenter;

    @BindView(R.id.tv_cancel_rule)
    TextView mTvCancelRule;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_btn_cancel)
    TextView mTvBtnCancel;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnSubmit;
    @BindView(R.id.ll_cancel_order)
    LinearLayout mLlCancelOrder;

    /**
     * 显示取消规则
     *
     * @param cancelRule 取消规则
     */
    @Override
    public void showCancelRule(String cancelRule) {
        mTvCancelRule.setText(cancelRule);
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds a component from the application-wide component and a module wrapping this
        // fragment as the view, then injects the presenter; this must run before the setters
        // below, which would otherwise hit a null presenter.
        DaggerCancelComponent.builder()
                .appComponent(Application.getAppComponent())
                .cancelModule(new CancelModule(this))
                .build()
                .inject(this);

        // getArguments is null for an instance not made through newInstance, so these reads rely
        // on that factory.
        presenter.setOrderUuid(getArguments().getString("ORDER_UUID"));
        presenter.setWayUuid(getArguments().getString("WAY_UUID"));
    }

    public CancelFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CancelFragment.
     */
    public static CancelFragment newInstance(String keyType,
                                             String wayUuid, String orderUuid) {
        // These keys are the same strings the activity passes on and that onAttach and
        // onCreateView read back.
        Bundle args = new Bundle();
        args.putString("KEY_TYPE", keyType);
        args.putString("WAY_UUID", wayUuid);
        args.putString("ORDER_UUID", orderUuid);
        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_cancel, container, false);
        ButterKnife.bind(this, rootView);

        // Only the exact value "KEY_TYPE_CANCEL_ORDER" sets the title and shows the cancel panel
        // and the header's right text; null or any other value hides both and leaves the head
        // view's own title.
        String KEY_TYPE = getArguments().getString("KEY_TYPE");

        // Tapping the header's right text dials the configured contact number; the listener is set
        // even when that text is hidden.
        mHeadView.findViewById(R.id.tx_head_right)
                .setOnClickListener((v -> PhoneUtils.call(getContext(), getString(R.string.app_config_contact_us_phone))));
        if ("KEY_TYPE_CANCEL_ORDER".equals(KEY_TYPE)) {
            mHeadView.setTitle(ResourceUtils.getString(R.string.cancel_order));
            mLlCancelOrder.setVisibility(View.VISIBLE);
            mHeadView.setRightTxtVisibility(true);

        } else {
            mLlCancelOrder.setVisibility(View.GONE);
            mHeadView.setRightTxtVisibility(false);
        }
        return rootView;
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                //点击取消，关闭此页面
                getActivity().finish();
                break;
            case R.id.tv_btn_submit:
                //点击提交，取消订单
                presenter.cancelOrder(null);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onStart in onResume, so each return to the foreground may start a fresh
        // load of the cancel rule.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
