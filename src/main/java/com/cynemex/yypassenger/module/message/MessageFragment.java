/*
 * Shows the message list and forwards pull-to-refresh and load-more events from the XRecyclerView
 * to the presenter. onAttach builds the component and injects the presenter before onCreateView
 * binds views, builds the adapter and starts a refresh, so the presenter exists by then. The
 * presenter answers through showRefreshData, which switches between the list and the empty layout,
 * and showMoreData, which appends a page or sets the load-complete flag. Tapping an item that has
 * a link opens it in H5Activity.
 */
package com.cynemex.yypassenger.module.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.view.xrecyclerview.XRecyclerViewListener;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.message.adapter.MessageAdapter;
import com.cynemex.yypassenger.module.vo.MessageVO;
import com.cynemex.yypassenger.module.web.H5Activity;

import java.util.List;

public class MessageFragment extends AuthBaseFragment implements MessageContract.View2 {
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    MessagePresenter presenter;
    private MessageAdapter adapter;

    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {
        // Needs a context, so this only works once the fragment is attached.
        adapter = new MessageAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        // Items whose link is null or empty do nothing when tapped.
        adapter.setOnItemClickListener((i, view, vo) -> {
            if (!TextUtils.isEmpty(vo.getLinkUrl()))
                H5Activity.start(getContext(), WebPage.ACTIVITY_CENTER, vo.getLinkUrl(), vo.getTitle());
        });
        xRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
        // Called after the listener is set, so the initial refresh has a listener to reach.
        xRecyclerView.onRefresh();
    }

    @Override
    public void showRefreshData(List<MessageVO> messageVOs) {
        // Ends the refresh indicator first, so it stops even when the page is empty. messageVOs
        // must not be null; an empty list shows llEmpty and hides the list, leaving the adapter's
        // old items in place.
        xRecyclerView.refreshComplete();
        if (messageVOs.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.setData(messageVOs);
        }

    }

    @Override
    public void showMoreData(List<MessageVO> messageVOs) {
        // An empty page passes true; only a non-empty load-more page passes false again, since
        // showRefreshData never resets this flag.
        if (messageVOs.size() <= 0)
            xRecyclerView.setLoadComplete(true);
        else {
            xRecyclerView.setLoadComplete(false);
            adapter.addAll(messageVOs);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so presenter is set before initListeners starts a refresh;
        // every attach builds a new component and a new presenter.
        DaggerMessageComponent.builder().appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        initListeners();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the presenter's onDestroy on every pause, matched by onStart on each resume.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }
}
