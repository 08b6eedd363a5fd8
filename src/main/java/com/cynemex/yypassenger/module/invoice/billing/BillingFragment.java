/*
 * Lets the user pick billing records, by trip or by amount, and go on to enter invoice details.
 * The presenter is injected in onAttach. It loads page one on refresh and later pages on
 * load-more, calling back showList or appendList. Each list change reruns updateSummary, which
 * rebuilds the total, the selected list, the select-all box and the next button from the adapter's
 * items. A BillingEvent with code 1 reloads the first page.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.view.HeadView;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.view.xrecyclerview.XRecyclerViewListener;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.event.BillingEvent;
import com.cynemex.yypassenger.module.invoice.history.HistoryActivity;
import com.cynemex.yypassenger.module.invoice.information.InformationActivity;
import com.cynemex.yypassenger.module.vo.BillingVO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//开发票 申请页
public class BillingFragment extends AuthBaseFragment implements BillingContract.View2 {

    public static BillingFragment newInstance(int billingType) {
        Bundle arguments = new Bundle();
        arguments.putInt("BILLING_TYPE", billingType);
        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Set by the members injector inside inject() during onAttach, so it is non-null before
     * onCreateView wires the refresh listener.
     */
    BillingPresenter presenter;
    @BindView(R.id.title)
    HeadView title;
    @BindView(R.id.rl_journey)
    RelativeLayout rlJourney;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_journey)
    TextView tvJourney;
    @BindView(R.id.btn_next)
    Button btnNext;

    private BillingAdapter adapter;
    /**
     * Rebuilt by every updateSummary call. The btn_next branch reads this list and total, so both
     * must be current before the next screen starts.
     */
    private List<BillingVO> selectedList = new ArrayList<>();

    private double total;
    private int billingType;

    private void setupViews() {
        // Stays disabled until updateSummary finds at least one selected record.
        btnNext.setEnabled(false);
        // 1: 按行程开票, 2: 按金额开票
        if (billingType == 1) {
            title.setTitle(getString(R.string.according_to_the_schedule_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.temporarily_no_billing_schedule));
        } else if (billingType == 2) {
            title.setTitle(getString(R.string.according_to_the_amount_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.no_prepaid_phone_records));
        }

        adapter = new BillingAdapter(getContext(), billingType);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);

        // Tapping a row flips its selected flag and then recomputes the summary, which also
        // redraws the list.
        adapter.setOnItemClickListener(getArguments().getInt("BILLING_TYPE"), (position, view, vo) -> {
            vo.setSelected(!vo.isSelected());
            updateSummary();
        });
    }

    private void updateSummary() {
        // Total and selection are rebuilt from scratch on each call, so repeated calls never
        // double-count a record.
        total = 0;
        selectedList.clear();

        for (BillingVO vo : adapter.getAll()) {
            if (vo.isSelected()) {
                if (billingType == 1) {
                    total += vo.getActualFare();
                } else if (billingType == 2) {
                    total += vo.getMoney();
                }

                selectedList.add(vo);
            }
        }

        if (!selectedList.isEmpty()) {
            // Select-all is ticked only when every loaded record is selected. With three records
            // loaded and two selected, it stays unticked.
            if (selectedList.size() == adapter.getAll().size()) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }

            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
            checkAll.setChecked(false);
        }

        // The total is shown with one decimal place, so 12.26 becomes 12.3, between the localized
        // sum and currency labels.
        SpanUtils.create(getString(R.string.summation))
                .append(String.format("%.01f", total))
                .setForegroundColor(getResources().getColor(R.color.primary))
                .append(getString(R.string.yuan))
                .into(tvTotal);
        SpanUtils.create(String.valueOf(selectedList.size()))
                .setForegroundColor(getResources().getColor(R.color.primary))
                .append(getString(R.string.journey))
                .into(tvJourney);

        adapter.notifyDataSetChanged();
    }

    private void setupRefresh() {
        mXRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
        mXRecyclerView.onRefresh();
    }

    @Override
    public void showList(List<BillingVO> list) {
        // An empty first page shows the empty panel and hides the list panel, but leaves the
        // adapter's earlier data in place.
        mXRecyclerView.refreshComplete();
        if (list.size() > 0) {
            rlEmpty.setVisibility(View.GONE);
            rlJourney.setVisibility(View.VISIBLE);
            this.adapter.setData(list);
            updateSummary();
        } else {
            rlEmpty.setVisibility(View.VISIBLE);
            rlJourney.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendList(List<BillingVO> list) {
        // setLoadComplete receives false for a non-empty page and true for an empty one, so the
        // list view learns whether this load returned rows.
        if (list.size() > 0) {
            mXRecyclerView.setLoadComplete(false);
            this.adapter.addAll(list);
            updateSummary();
        } else {
            mXRecyclerView.setLoadComplete(true);
        }
    }

    private void inject() {
        BillingComponentImpl.builder()
                .appComponent(Application.getAppComponent())
                .billingModule(new BillingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        inject();
        EventBus.getDefault().register(this);
        // inject() must run first because presenter is null until then. The billing type comes
        // from the arguments set by newInstance and reaches the presenter before any load, since
        // each request is made for that type.
        billingType = getArguments().getInt("BILLING_TYPE");
        presenter.setBillingType(billingType);
    }


    @OnClick({R.id.check_all, R.id.btn_next, R.id.tv_billing_history, R.id.tv_billing_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all:
                // The checkbox has already toggled itself when the click arrives, so its new state
                // decides whether every record is selected or cleared.
                if (checkAll.isChecked()) {
                    for (BillingVO vo : adapter.getAll()) {
                        vo.setSelected(true);
                    }
                } else {
                    for (BillingVO vo : adapter.getAll()) {
                        vo.setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                updateSummary();
                break;
            case R.id.btn_next:
                // Uuids are joined with commas and no trailing separator, so three selected
                // records a, b and c give "a,b,c".
                StringBuilder uuids = new StringBuilder("");
                for (int i = 0; i < selectedList.size(); i++) {
                    uuids.append(selectedList.get(i).getUuid());
                    if (i != selectedList.size() - 1) {
                        uuids.append(",");
                    }
                }
                // The total is sent with the same one-decimal formatting as the summary label.
                InformationActivity.start(getContext(), billingType, String.format("%.01f", total), uuids.toString());
                break;
            case R.id.tv_billing_history:
                HistoryActivity.start(getContext());
                break;
            case R.id.tv_billing_explain:
                new AlertDialogBuilder(getActivity())
                        .setup()
                        .setMessage(getString(R.string.the_invoice_shows))
                        .setPositiveButton(getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                        .show();
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before setupViews and setupRefresh, because both use the bound fields.
        rootView = inflater.inflate(R.layout.fragment_billing, container, false);
        ButterKnife.bind(this, rootView);

        setupViews();
        setupRefresh();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the EventBus registration made in onAttach.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BillingEvent event) {
        // Only code 1 is acted on, reloading page one; other codes are ignored.
        switch (event.code) {
            case 1:
                presenter.loadFirstPage();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: each pause calls the presenter's onDestroy, and each return to the
        // foreground calls its onStart.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }

}
