/*
 * Shows the list of cancel reasons, tracks which one the user picked, and sends it with the order
 * id to the presenter when submit is tapped. onAttach builds the Dagger component that sets the
 * presenter. onCreateView binds the views and builds the adapter with its header and click
 * handler. On resume the presenter loads the tags and calls back showTags, and after a successful
 * cancel it calls close.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderReasonFragment extends AuthBaseFragment implements CancelOrderReasonContract.View2 {
	@BindView(R.id.head_view)
	HeadView mHeadView;
	@BindView(R.id.rv_cancel_order_reason_list)
	RecyclerView mRvCancelOrderReasonList;
	
	public final static String ORDER_ID = "ORDER_ID";
	/**
	 * Replaced by showTags. The click handler changes the selected flags on these objects before
	 * asking the adapter to redraw.
	 */
	private List<TagVO> tags = new ArrayList<>();
	/**
	 * Null until a row is tapped, and onClick refuses to submit while it is null.
	 */
	private String selectedReason;
	CancelOrderReasonPresenter presenter;
	private CancelOrderReasonAdapter adapter;
	private String orderId;
	
	public static CancelOrderReasonFragment newInstance(String orderId) {
		Bundle args = new Bundle();
		CancelOrderReasonFragment fragment = new CancelOrderReasonFragment();
		args.putString(ORDER_ID, orderId);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void showTags(List<TagVO> result) {
		tags = result;
		adapter.setData(result);
	}
	
	@Override
	public void close() {
		getActivity().finish();
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Injection runs on attach, before onCreateView and onResume, so presenter is already set
		// when onResume calls it.
		DaggerCancelOrderReasonComponent.builder()
				.setAppComponent(Application.getAppComponent())
				.setCancelOrderReasonModule(new CancelOrderReasonModule(this))
				.build()
				.inject(this);
	}
	
	@OnClick(R.id.tv_submit)
	public void onClick() {
		// Shows a hint and sends nothing when no reason has been chosen.
		if (selectedReason == null) {
			showToast(R.string.not_select_reason_hint);
			return;
		}
		
		presenter.cancelOrder(orderId, selectedReason);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_cancel_order_reason, container, false);
		ButterKnife.bind(this, rootView);
		orderId = getArguments().getString(ORDER_ID);
		
		adapter = new CancelOrderReasonAdapter(getContext());
		
		mRvCancelOrderReasonList.setAdapter(adapter);
		mRvCancelOrderReasonList.setLayoutManager(new LinearLayoutManager(getContext()));
		
		// The header layout sits above the reason rows inside the same RecyclerView.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.lay_cancel_order_header, mRvCancelOrderReasonList, false);
		adapter.addHeaderView(header);
		// Marks as selected only the tag whose index equals the click position and clears every
		// other one. The tapped item's name becomes the reason. For example, position 2 with three
		// tags leaves only the third one selected.
		adapter.setOnItemClickListener((position, itemView, data) -> {
			for (int i = 0; i < tags.size(); i++) {
				tags.get(i).setSelected(i == position);
				selectedReason = data.getTagName();
			}
			// A full refresh is needed because the previously selected row must also lose its
			// check mark.
			adapter.notifyDataSetChanged();
		});
		
		return rootView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pausing calls the presenter's teardown, and each resume calls onStart again, which
		// reloads the tags.
		presenter.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		presenter.onStart();
	}
}
