/*
 * Shows the help screen for one order: the hotline, an optional driver number, the state of any
 * complaint, and a tag list for filing a new one. On resume it asks the presenter for the order's
 * complaint. showComplaintStatus then either displays progress or result, or, when there is no
 * complaint, requests tags, which arrive in showTags. Picking tags enables commit, and committing
 * sends the selected tag names joined into one string; the presenter answers through
 * showComplaintSubmitted. Clicks also call the driver or hotline after confirmation, or open an
 * online service page.
 */
package com.cynemex.yypassenger.module.needhelp;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.module.sendword.tag.TagAdapter;
import com.cynemex.yypassenger.module.vo.CommentVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.module.web.WebActivity;
import com.cynemex.yypassenger.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class NeedHelpFragment extends AuthBaseFragment implements NeedHelpContract.NeedHelpView {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_company_content)
    TextView tv_company_content;
    @BindView(R.id.tv_processing)
    TextView tvProcessing;
    @BindView(R.id.tv_company_result)
    TextView tv_company_result;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.ll_compain_has_been_processed)
    LinearLayout llCompainProcessed;
    @BindView(R.id.tv_number_driver)
    TextView tvNumberDriver;

    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.ll_contract)
    LinearLayout  mLlContract;
    @BindView(R.id.spilt_driver_content)
    View spiltDriverContent;
    @BindView(R.id.driver_content)
    LinearLayout driverContent;

    private TagAdapter tagAdapter;
    /**
     * Set by the hosting activity from its intent; used for loading, for submitting and for the
     * online service link.
     */
    public String orderId;
    /**
     * Must be non-null before the view is created; an empty string hides the driver row.
     */
    public String driverMobile;

    /**
     * Replaced by the list passed to showTags, which is also the adapter's data, so click
     * positions index the same items.
     */
    private List<TagVO> tags = new ArrayList<>();

    /**
     * Filled by the members injector in onAttach.
     */
    NeedHelpPresenter presenter;

    /**
     * Filled in onAttach; used to read the token for the online service link.
     */
    SharedPrefs userSession;

    public NeedHelpFragment() {

    }

    public static NeedHelpFragment newInstance() {
        Bundle args = new Bundle();
        NeedHelpFragment fragment = new NeedHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        // Hides the driver separator and row when no driver number was given; driverMobile is
        // dereferenced here, so it must already be set.
        if (driverMobile.isEmpty()) {
            spiltDriverContent.setVisibility(View.GONE);
            driverContent.setVisibility(View.GONE);
        }
        tvNumberDriver.setText(driverMobile);

        // Commit stays disabled until at least one tag is selected.
        btnCommit.setEnabled(false);

        String textHotLine = getString(R.string.app_config_contact_us_phone);
        tvNumber.setText(textHotLine);

        tagAdapter = new TagAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(tagAdapter);

        // Flips the clicked tag, then rescans. The loop disables commit for each unselected tag it
        // passes, and at the first selected tag it enables commit and stops, so it ends enabled
        // only if some tag is selected. For example, with A off and B on, A disables commit and B
        // enables it.
        tagAdapter.setOnItemClickListener((position, view, vo) -> {
            tags.get(position).setSelected(!vo.isSelected());
            tagAdapter.notifyDataSetChanged();
            for (TagVO tag : tags) {
                if (tag.isSelected()) {
                    btnCommit.setEnabled(true);
                    return;
                }
                btnCommit.setEnabled(false);
            }
        });
    }

    /**
     * Joins the names of the selected tags, in list order, with a full-width comma. With tags Late
     * and Rude selected it gives "Late，Rude"; with none selected it gives an empty string.
     */
    private String buildSelectedTagsText() {
        StringBuilder textBuilder = new StringBuilder();

        List<String> tagNames = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isSelected()) tagNames.add(tags.get(i).getTagName());
        }

        for (int i = 0; i < tagNames.size(); i++) {
            textBuilder.append(tagNames.get(i));
            if (i != tagNames.size() - 1) textBuilder.append("，");
        }

        return textBuilder.toString();
    }

    @Override
    public void showComplaintStatus(CommentVO comment) {
        // Statuses 1 and 2 show the complaint text with a pending or in-progress label, and 3
        // shows the quoted complaint and its result; any status other than 1 to 4 leaves the
        // screen as it is. Cases 1 to 3 fall through to hide the commit button.
        if (comment.getStatus() == 1) {
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llCompainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(comment.getContents());
            tvProcessing.setText(getString(R.string.complain_status_do));
        } else if (comment.getStatus() == 2) {
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llCompainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(comment.getContents());
            tvProcessing.setText(getString(R.string.complain_status_doing));
        } else if (comment.getStatus() == 3) {
            tv_company_title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.GONE);
            llCompainProcessed.setVisibility(View.VISIBLE);
            tvProcessing.setText(getString(R.string.complain_status_done));
            tv_company_content.setText("\"" + comment.getContents() + "\"");
            tv_company_result.setText(comment.getResult());
        } else if (comment.getStatus() == 4) {
            // no complaint yet: offer the tags to choose from
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            llProcessing.setVisibility(View.GONE);
            llCompainProcessed.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            // Tags arrive later through showTags; returning here keeps the commit button visible.
            presenter.loadTags();
            return;
        } else {
            return;
        }

        btnCommit.setVisibility(View.GONE);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // Kept so that the click listener and buildSelectedTagsText work on the same objects the
        // adapter shows.
        this.tags = tags;

        recyclerView.setVisibility(View.VISIBLE);
        llProcessing.setVisibility(View.GONE);
        tagAdapter.setData(tags);
    }

    @Override
    public void showComplaintSubmitted(String orderContents) {
        // Shows the submitted tag text in the pending block and hides the commit button.
        recyclerView.setVisibility(View.GONE);
        llProcessing.setVisibility(View.VISIBLE);
        tvComplaint.setText(orderContents);
        btnCommit.setVisibility(View.GONE);
        showToast(R.string.receive_complain);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on each attach and injects the presenter, user session and user
        // repository; this must happen before onResume uses the presenter.
        DaggerNeedHelpComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new NeedHelpModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_commit, R.id.ll_contract, R.id.driver_content,R.id.ll_contract_online})
    public void onClick(View view) {
        AlertDialogBuilder alertDialogBuilder;
        String okButtonText;
        AlertDialogBuilder.OnPositiveListener buttonListener;
        // The driver and hotline cases only prepare a confirm dialog and break to the shared show
        // call below; commit and online service return before reaching it.
        switch (view.getId()) {
            case R.id.driver_content:
                alertDialogBuilder = new AlertDialogBuilder(getContext())
                        .hideTitle().setMessage(getString(R.string.call_customer_driver) + driverMobile)
                        .setNegativeButton(getString(R.string.cancel), AlertDialogBuilder::dismiss);
                okButtonText = getString(R.string.confirm);
                buttonListener = builder1 -> {
                    builder1.dismiss();
                    PhoneUtils.call(getContext(), driverMobile);
                };
                break;
            case R.id.ll_contract:
                alertDialogBuilder = new AlertDialogBuilder(getContext())
                        .hideTitle().setMessage(getString(R.string.call_customer_hot, getString(R.string.app_config_contact_us_phone)))
                        .setNegativeButton(getString(R.string.cancel), AlertDialogBuilder::dismiss);
                okButtonText = getString(R.string.confirm);
                buttonListener = builder1 -> {
                    builder1.dismiss();
                    PhoneUtils.call(getContext(), getString(R.string.app_config_contact_us_phone));
                };
                break;
            case R.id.btn_commit:
                presenter.submitComplaint(orderId, buildSelectedTagsText());
                return;
            case R.id.ll_contract_online:
                // Builds the base URL plus /kf/passenger/index with the order id, session token
                // and app id as query parameters. For example, order 42, token t and app id a give
                // base/kf/passenger/index?orderUuid=42&token=t&appid=a.
                String token = RetrofitRequestTool.getToken(userSession);
                StringBuilder builder = new StringBuilder();
                builder.append(ApiUrls.getBaseUrl());
                builder.append("/kf/passenger/index?");
                builder.append("orderUuid=");
                builder.append(orderId);
                builder.append("&token=");
                builder.append(token);
                builder.append("&appid=");
                builder.append(AppConfig.appId);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", builder.toString());
                startActivity(intent);
                return;
            default:
                return;
        }
        // The positive button dismisses the dialog and dials the chosen number.
        alertDialogBuilder.setPositiveButton(okButtonText, buttonListener)
                .show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_needhelp, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onResume below, which reloads the complaint each time the screen comes back.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume so that the complaint status shown is current.
        presenter.loadComplaint(orderId);
        presenter.onStart();
    }
}
