/*
 * Shows a fare breakdown: a large total amount, an optional trip-type label, a list of cost items,
 * and a link to the pricing rules page for non-taxi car types. Its arguments choose one of two
 * modes. With an order id it asks the presenter to fetch the cost, which comes back through
 * showCost. Without one it renders the cost passed in and marks the screen as an estimate.
 * Injection happens in onAttach, so the presenter and car type exist before onCreateView binds the
 * views and calls setupViews.
 */
package com.cynemex.yypassenger.module.costdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.AuthBaseFragment;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.module.costdetail.adapter.CostDetailAdapter;
import com.cynemex.yypassenger.module.vo.CostItemsVO;
import com.cynemex.yypassenger.module.vo.CostVO;
import com.cynemex.yypassenger.module.web.H5Activity;

import java.util.List;

public class CostDetailFragment extends AuthBaseFragment implements CostDetailContract.CostDetailView {
    CostDetailPresenter presenter;
    @BindView(R.id.tv_cost_title)
    TextView tvCostTitle;//费用title
    @BindView(R.id.tv_money)
    TextView tvMoney;//金额
    @BindView(R.id.tv_type)
    TextView tvType;//行程类型

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//明细费用列表
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;
    @BindView(R.id.tv_goto_price)
    TextView tvGotoPrice;//计价规则
    private CostDetailAdapter adapter;

    private CarType carType;
    private CostVO cost;
    private String orderUuid;

    /**
     * Everything is stored in arguments so the same state is available when the fragment is
     * recreated.
     */
    public static CostDetailFragment newInstanceWithCost(CarType carType, CostVO cost) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putParcelable("COST_VOS", cost);

        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CostDetailFragment newInstanceWithOrder(CarType carType, String orderUuid, String couponUuid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CAR_TYPE", carType);
        bundle.putString("ORDER_UUID", orderUuid);
        bundle.putString("COUPON_UUID", couponUuid);

        CostDetailFragment fragment = new CostDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {
        adapter = new CostDetailAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The pricing rule link stays in its layout state for taxis and is made visible for any
        // other car type, including a null one.
        if (carType != CarType.TAXI) {
            tvGotoPrice.setVisibility(View.VISIBLE);
        }

        // Kept in a field because onClick builds the pricing rule URL from it.
        orderUuid = getArguments().getString("ORDER_UUID");
        if (!TextUtils.isEmpty(orderUuid)) {
            presenter.loadCost(orderUuid, getArguments().getString("COUPON_UUID"));
        } else {
            cost = getArguments().getParcelable("COST_VOS");
            if (cost != null) {
                // The total is drawn at font size 40 followed by the yuan sign at size 12; a total
                // string of 25.5, for example, renders as 25.5元.
                SpanUtils.create(cost.getTotalFareStr()).setFontSize(40, getContext()).append("元").setFontSize(12, getContext()).into(tvMoney);
                List<CostItemsVO> list = cost.getCostItems();
                adapter.setData(list);
                // Trip type 4 gets the airport drop-off label and 5 the airport pickup label; any
                // other value leaves the label in its layout state.
                if (4 == cost.getTypeTripNew()) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("送机");
                } else if (5 == cost.getTypeTripNew()) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("接机");
                }
            }
            // Without an order id, the title and the estimate notice mark the amount as an
            // estimate even when the passed cost is null.
            tvCostTitle.setText(R.string.price_est);
            tvEstimate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCost(final CostVO cost) {
        // Applies the same amount, item and trip-type rendering as setupViews, here to a cost
        // fetched by the presenter.
        SpanUtils.create(cost.getTotalFareStr()).setFontSize(40, getContext()).append("元").setFontSize(12, getContext()).into(tvMoney);
        adapter.setData(cost.getCostItems());
        if (4 == cost.getTypeTripNew()) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("送机");
        } else if (5 == cost.getTypeTripNew()) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("接机");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component with this fragment as the module's view, which fills presenter and
        // the inherited user repository. The car type is read here so it is set before setupViews
        // runs.
        DaggerCostDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .costDetailModule(new CostDetailModule(this))
                .build()
                .inject(this);

        carType = (CarType) getArguments().getSerializable("CAR_TYPE");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_costdetail, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();

        return rootView;
    }

    @OnClick(R.id.tv_goto_price)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto_price:
                // With an order id the page is keyed by order; otherwise it is keyed by the cost's
                // city id and the car type's code, so in that mode cost must be non-null.
                String url = "";
                if (!TextUtils.isEmpty(orderUuid)) {
                    url = ApiUrls.getBaseUrl() + WebPage.PRICING_RULE.getFullUrl() + "&orderUuid=" + orderUuid;
                } else {
                    url = ApiUrls.getBaseUrl() + WebPage.PRICING_RULE.getFullUrl() + "&cityUuid=" + cost.getCityUuid() + "&carType=" + CarType.toCode(carType);
                }
                H5Activity.start(getContext(), WebPage.PRICING_RULE, url);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause calls presenter.onDestroy and each resume calls presenter.onStart, which adds
        // nothing of its own in this presenter.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onStart();
    }


}
