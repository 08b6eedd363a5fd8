/*
 * Shows the user's coupons in a paged list that supports pull to refresh and load more. onAttach
 * injects the presenter. onCreateView binds views and then builds the adapter, the footer and the
 * listener in that order, because the footer needs the adapter and the listener's first onRefresh
 * needs both. A refresh calls loadFirstPage, which answers through showCoupons. A load-more calls
 * loadNextPage, which answers through appendCoupons. A page of fewer than ten items counts as the
 * last one: loading more is turned off and the footer linking to ExchangeActivity is shown.
 */
package com.cynemex.yypassenger.module.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.view.xrecyclerview.XRecyclerViewListener;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.coupon.adapter.CouponAdapter;
import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.vo.CouponVO;

import java.util.List;

public class CouponFragment extends AuthBaseFragment implements CouponContract.View{

    /**
     * Set by injection in onAttach, before onCreateView triggers the first load.
     */
    CouponPresenter presenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private CouponAdapter adapter;

    private View footerView;

    /**
     * Passes an empty arguments bundle, because the fragment takes no parameters.
     */
    public static CouponFragment newInstance(){
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter(){
        adapter = new CouponAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
    }

    private void initFooter(){
        // Inflated against the recycler to get layout params but not attached to it, because
        // addFooterView places it. The footer starts hidden until a short page reveals it.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_footer, mXRecyclerView, false);
        TextView textView = ButterKnife.findById(footerView, R.id.tv_goto);
        textView.setOnClickListener(v -> {
            ExchangeActivity.start(getContext());
        });
        footerView.setVisibility(View.GONE);
        adapter.addFooterView(footerView);
    }

    private void initListeners(){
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
        // Starts the first load at once through the same listener that a user pull uses.
        mXRecyclerView.onRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited from the base fragment.
        rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, rootView);
        initAdapter();
        initFooter();
        initListeners();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so presenter is set when initListeners
        // calls onRefresh.
        DaggerCouponComponent.builder()
                .appComponent(Application.getAppComponent())
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showCoupons(List<CouponVO> couponVOS) {
        // Ends the refresh indicator whether or not any coupons arrived.
        mXRecyclerView.refreshComplete();
        // An empty page hides the list and shows ll_empty. Otherwise the page replaces the
        // adapter's data. For example, 7 coupons turn load-more off and show the footer, while
        // exactly 10 keep load-more on and the footer hidden.
        if (couponVOS.size() <= 0){
            llEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(couponVOS);
            if (couponVOS.size() < 10){
                mXRecyclerView.setLoadComplete(true);
                footerView.setVisibility(View.VISIBLE);
            }else{
                mXRecyclerView.setLoadComplete(false);
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void appendCoupons(List<CouponVO> more) {
        // Follows the same ten-item rule as showCoupons. For example, a page of 3 ends paging and
        // shows the footer. An empty page also counts as short.
        if (more.size() < 10){
            mXRecyclerView.setLoadComplete(true);
            footerView.setVisibility(View.VISIBLE);
        }else{
            mXRecyclerView.setLoadComplete(false);
            footerView.setVisibility(View.GONE);
        }
        adapter.addAll(more);
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter.onStart loads page 1 again, so each resume refreshes the whole list.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @OnClick(R.id.tv_goto)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto:
                ExchangeActivity.start(getContext());
                break;
        }
    }
}
