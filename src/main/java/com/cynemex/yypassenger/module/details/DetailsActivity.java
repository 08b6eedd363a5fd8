/*
 * Activity for the wallet's account lines, acting as the view for its own DetailsPresenter.
 * onCreate builds the list, creates the presenter by hand and hooks the list's refresh and
 * load-more callbacks to the presenter, then starts a refresh. The presenter answers with
 * showDetails for page 1 and appendDetails for later pages. The size of each page decides whether
 * more can be loaded.
 */
package com.cynemex.yypassenger.module.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cynemex.utils.ToastUtils;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.view.xrecyclerview.XRecyclerViewListener;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.AppComponent;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.BasePresenterMembersInjector;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.details.adapter.DetailsAdapter;
import com.cynemex.yypassenger.module.vo.DetailsVO;

import java.util.List;

/**
 * 余额明细: the wallet's account lines, newest first, 10 a page; scrolling to the end loads the
 * next page, a shorter page ends the list.
 */
public class DetailsActivity extends PortraitActivity implements BaseView<Object> {

    DetailsPresenter presenter;
    private XRecyclerView recyclerView;
    private View empty;
    private DetailsAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DetailsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        recyclerView = (XRecyclerView) findViewById(R.id.x_recycler_view);
        empty = findViewById(R.id.ll_empty);
        adapter = new DetailsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The presenter is built here rather than by a component. Its base repositories are
        // injected before the first load below can run.
        AppComponent app = Application.getAppComponent();
        presenter = new DetailsPresenter(this, app.getFlightRepository());
        BasePresenterMembersInjector.injectDataRepository(presenter, app::getPaymentRepository);
        BasePresenterMembersInjector.injectUserRepository(presenter, app::getUserRepository);

        recyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                presenter.loadNextPage();
            }
        });
        // The first load starts through the same refresh callback a pull-to-refresh would use.
        recyclerView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    void showDetails(List<DetailsVO> details) {
        // Ends the refresh spinner before the empty or filled state is shown.
        recyclerView.refreshComplete();
        // An empty first page shows the empty view and hides the list. Any lines do the reverse.
        empty.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setData(details);
        // A page shorter than 10 means nothing is left. For example, 7 lines stops paging. Exactly
        // 10 allows one more load, which may come back empty.
        recyclerView.setLoadComplete(details.size() < 10);
    }

    void appendDetails(List<DetailsVO> more) {
        // Only the size of the newest page decides. An empty page gives 0 < 10 and ends the list.
        recyclerView.setLoadComplete(more.size() < 10);
        adapter.addAll(more);
    }

    @Override
    public void showLoadingView(boolean isShow) {
        showLoadingView2(isShow);
    }

    @Override
    public void showToast(int message) {
        ToastUtils.getInstance().show(message);
    }
}
