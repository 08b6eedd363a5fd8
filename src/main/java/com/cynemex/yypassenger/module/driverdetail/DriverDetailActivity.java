/*
 * Activity that shows a driver's details, acting as the view for DriverDetailPresenter. onCreate
 * sets up a tag grid and an evaluation list. It then has DriverDetailComponent inject the
 * presenter and asks it to load the driver named by the DRIVER_UUID extra. The presenter fills the
 * screen through showDriver, which also feeds the tag counts, and through showEvaluations.
 */
package com.cynemex.yypassenger.module.driverdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.utils.ImageLoader;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.module.driverdetail.adapter.EvaluationAdapter;
import com.cynemex.yypassenger.module.driverdetail.adapter.TagAdapter;
import com.cynemex.yypassenger.module.vo.DriverDetailVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderEvaluationVO;
import com.cynemex.yypassenger.util.NameFormatUtil;

import java.util.List;

/**
 * 司机详情: the driver's card, the counts of the tags passengers gave, and their evaluations.
 */
public class DriverDetailActivity extends PortraitActivity implements BaseView<Object> {

    DriverDetailPresenter presenter;
    private TagAdapter tagAdapter;
    private EvaluationAdapter evaluationAdapter;

    public static void start(Context context, String driverUuid) {
        Intent intent = new Intent(context, DriverDetailActivity.class);
        intent.putExtra("DRIVER_UUID", driverUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        tagAdapter = new TagAdapter(this);
        RecyclerView tags = (RecyclerView) findViewById(R.id.rv_tags);
        // Tags are laid out three to a row.
        tags.setLayoutManager(new GridLayoutManager(this, 3));
        tags.setAdapter(tagAdapter);
        evaluationAdapter = new EvaluationAdapter(this);
        RecyclerView evaluations = (RecyclerView) findViewById(R.id.rv_evaluations);
        evaluations.setLayoutManager(new LinearLayoutManager(this));
        evaluations.setAdapter(evaluationAdapter);
        // presenter is set by this call, so it must come before the loadDriver on the next line.
        // It runs after both adapters exist.
        DriverDetailComponent.inject(this, Application.getAppComponent());
        presenter.loadDriver(getIntent().getStringExtra("DRIVER_UUID"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    void showDriver(DriverDetailVO detail) {
        DriverVO driver = detail.getUserInfo();
        // If the face image cannot load, the default driver picture is shown.
        ImageLoader.getInstance().with(this).load(driver.getFace()).setError(R.drawable.driver_pic)
                .into((ImageView) findViewById(R.id.iv_face));
        ((TextView) findViewById(R.id.tv_name)).setText(NameFormatUtil.format(driver.getName()));
        ((TextView) findViewById(R.id.tv_score)).setText(driver.getScoreStr() + "  "
                + getString(R.string.order_count, driver.getOrderCount()));
        // The tag grid is filled from the same response as the driver card.
        tagAdapter.setData(detail.getEvaluateCount());
    }

    void showEvaluations(List<OrderEvaluationVO> evaluations) {
        // Replaces the whole evaluation list with the given one.
        evaluationAdapter.setData(evaluations);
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
