/*
 * Shows the user's trips as one list of ongoing and finished orders, with pull-to-refresh and
 * load-more. onAttach builds the Route component to obtain the presenter, and onCreateView binds
 * the views and wires the list. On resume the presenter is started and a refresh is requested. A
 * refresh calls loadFirstPage, whose result arrives in showRoutes; load-more calls loadNextPage,
 * whose result arrives in appendRoutes.
 */
package com.cynemex.yypassenger.module.route;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.view.HeadView;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.view.xrecyclerview.XRecyclerViewListener;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.invoice.billing.BillingActivity;
import com.cynemex.yypassenger.module.route.adapter.RouteAdapter;
import com.cynemex.yypassenger.module.vo.RouteVO;

/**
 * 行程列表
 */
public class RouteFragment extends AuthBaseFragment implements RouteContract.View2 {
    /**
     * Written by RouteFragmentMembersInjector during onAttach. It is package-private, which lets
     * that injector in the same package set it.
     */
    RoutePresenter presenter;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    private RouteAdapter adapter;

    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        headView.findViewById(R.id.tx_head_right).setOnClickListener(v -> BillingActivity.start(getContext(), 1));
        adapter = new RouteAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }


    /**
     * 下拉刷新与上拉加载监听
     */
    private void setupPullListener() {
        xRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
    }

    @Override
    public void showRoutes(RouteVO vo) {
        xRecyclerView.refreshComplete();

        // A page with no ongoing and no finished orders (0 + 0) shows the empty layout and hides
        // the list. Any order at all shows the list again and replaces the adapter contents.
        // refreshComplete runs first so the pull indicator ends in both cases.
        if (vo.getOrderDoing().size() + vo.getOrderDone().size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);

            adapter.setAll(vo.getOrderDoing(), vo.getOrderDone());
        }
    }

    @Override
    public void appendRoutes(RouteVO vo) {
        // An empty later page passes true to setLoadComplete and adds nothing. A non-empty page
        // passes false and appends both lists after the existing rows.
        if (vo.getOrderDoing().size() + vo.getOrderDone().size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);

            adapter.addAll(vo.getOrderDoing(), vo.getOrderDone());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onResume use the presenter. The
        // module wraps this fragment as the view the presenter reports to.
        DaggerRouteComponent.builder()
                .appComponent(Application.getAppComponent())
                .routeModule(new RouteModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_route, container, false);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        setupPullListener();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onDestroy runs on every pause and onStart on every resume, so the presenter is stopped
        // and restarted once for each visible period.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();

        // A refresh is requested on each resume, so the list reloads whenever the screen comes
        // back to the front.
        xRecyclerView.onRefresh();
    }
}
