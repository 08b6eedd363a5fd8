/*
 * Shows the invoice history list and its empty state, and passes the list's refresh and load-more
 * events to HistoryPresenter. onAttach builds a HistoryComponentImpl to inject the presenter
 * before onCreateView binds views, creates the adapter and registers the listener. showList and
 * appendList receive the presenter's results; onResume and onPause forward to the presenter's
 * onStart and onDestroy.
 */
package com.cynemex.yypassenger.module.invoice.history;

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

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.cynemex.view.xrecyclerview.XRecyclerViewListener;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.vo.InvoiceHistoryVO;

import java.util.List;

public class HistoryFragment extends AuthBaseFragment implements HistoryContract.HistoryView {

	HistoryPresenter presenter;

	private InvoiceHistoryAdapter adapter;

	@BindView(R.id.x_recycler_view)
	XRecyclerView xRecyclerView;

	@BindView(R.id.ll_empty)
	LinearLayout llEmpty;

	public static HistoryFragment newInstance() {
		Bundle args = new Bundle();
		HistoryFragment fragment = new HistoryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void setupRecyclerView() {
		adapter = new InvoiceHistoryAdapter(getContext());
		xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		xRecyclerView.setAdapter(adapter);
	}

	private void setupListeners() {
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
		// Starts the initial refresh only after the listener and adapter are in place.
		xRecyclerView.onRefresh();
	}

	@Override
	public void showList(List<InvoiceHistoryVO> list) {
		// The refresh indicator is ended before branching, so it stops for empty results too. An
		// empty list shows llEmpty and hides the list but leaves the adapter's earlier rows in
		// place.
		xRecyclerView.refreshComplete();
		if (list.size() <= 0) {
			llEmpty.setVisibility(View.VISIBLE);
			xRecyclerView.setVisibility(View.GONE);
		} else {
			llEmpty.setVisibility(View.GONE);
			xRecyclerView.setVisibility(View.VISIBLE);


			adapter.setData(list);
		}
	}

	@Override
	public void appendList(List<InvoiceHistoryVO> list) {
		// An empty page passes true to setLoadComplete. A page of, say, 10 items passes false and
		// appends them after the rows already shown.
		if (list.size() <= 0) {
			xRecyclerView.setLoadComplete(true);
		} else {
			xRecyclerView.setLoadComplete(false);
			adapter.addAll(list);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Injection runs here, before onCreateView, because setupListeners and the resume and
		// pause callbacks use presenter.
		HistoryComponentImpl.builder()
				.appComponent(Application.getAppComponent())
				.historyModule(new HistoryModule(this))
				.build()
				.inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_history, container, false);
		ButterKnife.bind(this, rootView);
		setupRecyclerView();
		setupListeners();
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
		presenter.onStart();
	}
}
