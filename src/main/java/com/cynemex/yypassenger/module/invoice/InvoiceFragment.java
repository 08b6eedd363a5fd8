/*
 * Shows the amount that can still be invoiced and links to the billing and history screens.
 * onAttach builds the component and injects a presenter whose view is this fragment. onResume
 * calls presenter.onStart to load the wallet, and the result comes back through showWallet.
 * onPause calls presenter.onDestroy. ButterKnife binds the views in onCreateView, so
 * tvInvoiceMoney must exist before showWallet runs.
 */
package com.cynemex.yypassenger.module.invoice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.invoice.billing.BillingActivity;
import com.cynemex.yypassenger.module.invoice.history.HistoryActivity;
import com.cynemex.yypassenger.module.vo.WalletVO;

/**
 * 发票页面
 *
 */

public class InvoiceFragment extends AuthBaseFragment implements InvoiceContract.View2 {

    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.description_new)
    TextView mTvDescriptionNew;
    @BindView(R.id.description)
    TextView mTvDescription;
    InvoicePresenter presenter;

    /**
     * The arguments bundle is empty; no parameters are passed to the fragment.
     */
    public static InvoiceFragment newInstance() {
        Bundle bundle = new Bundle();
        InvoiceFragment f = new InvoiceFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void showWallet(WalletVO w) {
        // Renders the fare at font size 32 with the R.string.yuan text appended after it.
        SpanUtils.create(w.getCanBillFare())
                .setFontSize(32, getContext())
                .append(getString(R.string.yuan))
                .into(tvInvoiceMoney);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs before onCreateView and onResume, so presenter is set before onStart is
        // called. A new component and presenter are created each time the fragment attaches.
        DaggerInvoiceComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new InvoiceModule(InvoiceFragment.this))
                .build()
                .inject(InvoiceFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice, container, false);
        ButterKnife.bind(this, rootView);
        mTvDescription.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new wallet load every time the fragment resumes, so the amount is reloaded
        // after returning from the billing or history screens.
        presenter.onStart();
    }

    @OnClick({R.id.ll_money, R.id.ll_history, R.id.ll_journey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_journey:
                // The int passed to BillingActivity.start tells the two entry points apart: 1 for
                // ll_journey and 2 for ll_money.
                BillingActivity.start(getContext(), 1);
                break;
            case R.id.ll_money:
                BillingActivity.start(getContext(), 2);
                break;
            case R.id.ll_history:
                HistoryActivity.start(getContext());
                break;
        }
    }
}
