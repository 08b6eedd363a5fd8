/*
 * Shows a list of help items and three actions: send feedback, call a support number after
 * confirming, and open an online support web page. onAttach injects the dependencies, and
 * onCreateView binds views and builds the list. onResume asks the presenter to load the items,
 * which come back through showCustoms, and onPause calls the presenter's onDestroy. Tapping an
 * item opens its link in H5Activity.
 */
package com.cynemex.yypassenger.module.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.custom.adapter.ProblemAdapter;
import com.cynemex.yypassenger.module.custom.feedback.FeedbackActivity;
import com.cynemex.yypassenger.module.vo.CustomVO;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.cynemex.yypassenger.module.web.WebActivity;
import com.cynemex.yypassenger.util.PhoneUtils;

import java.util.List;

import javax.inject.Inject;

public class CustomFragment extends AuthBaseFragment implements CustomContract.View2 {

    public static CustomFragment newInstance() {
        Bundle args = new Bundle();
        CustomFragment fragment = new CustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    CustomPresenter presenter;

    @Inject
    SharedPrefs preferences;

    @Inject
    PassengerRepository userManager;

    private ProblemAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so presenter, preferences and userManager are set before
        // onCreateView and onResume use them. The module is given this fragment as the view the
        // presenter reports to.
        DaggerCustomComponent.builder()
                .appComponent(Application.getAppComponent())
                .customModule(new CustomModule(this))
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {
        adapter = new ProblemAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run after setupRecyclerView, which creates the adapter this listener is set on;
     * onCreateView keeps that order.
     */
    private void setupAdapterListener() {
        adapter.setOnItemClickListener((holder, view, vo) -> {
            // Each tapped item opens its own link url under its own title.
            H5Activity.start(getContext(), WebPage.COMMON_PROBLEMS,vo.getLinkUrl(), vo.getTitle());
        });
    }

    @Override
    public void showCustoms(List<CustomVO> customs) {
        // Replaces the adapter's rows with the latest list, which the presenter passes after a
        // successful load.
        adapter.setData(customs);
    }

    @BindView(R.id.ll_call)
    LinearLayout mLlCall;

    @OnClick({R.id.ll_feedback, R.id.ll_call, R.id.ll_online})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                FeedbackActivity.start(getContext());
                break;
            case R.id.ll_call:
                // Asks before dialling. The message embeds the configured support number; confirm
                // dials it and closes the dialog, and cancel only closes it.
                new AlertDialogBuilder(getContext())
                        .setup()
                        .setMessage(getString(R.string.whether_call, getString(R.string.app_config_contact_us_phone)))
                        .setPositiveButton(getString(R.string.confirm), dialog -> {
                            PhoneUtils.call(getContext(), getString(R.string.app_config_contact_us_phone));
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                        .show();
                break;
            case R.id.ll_online:
                // The online page needs the session token, read from preferences, and the app id
                // as query parameters. A user who is not logged in goes to logout instead.
                if (userManager.isLoggedIn()) {
                    String token = RetrofitRequestTool.getToken(preferences);
                    String url = ApiUrls.getBaseUrl() + "/kf/passenger/index?token=" + token + "&appid=" + AppConfig.appId;
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    logout();
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_custom, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        setupAdapterListener();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: each pause calls the presenter's onDestroy and each resume starts a
        // new load, so the list is fetched again every time the screen returns.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart loads only while the presenter reports itself active.
        presenter.onStart();
    }
}
