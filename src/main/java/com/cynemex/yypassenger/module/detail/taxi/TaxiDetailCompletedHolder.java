/*
 * Drives the completed taxi trip panel: fare, driver card, star rating, and the need-help, share,
 * cost detail and call actions. setOrder stores the order and, depending on its sub-status, either
 * wires the star bar to open an evaluation dialog or shows a stored comment read-only. setDriver
 * and the share action read state set earlier, so setOrder and setDriver come before those uses.
 * The evaluation dialog is built here, showEvaluatingDialog and setAds fill it, and a submitted
 * rating goes to the presenter's submitRating.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.SpanUtils;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.module.costdetail.CostDetailActivity;
import com.cynemex.yypassenger.module.detail.DriverInfoHolder;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.OrderVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.view.dialog.ConfirmDialog;
import com.cynemex.yypassenger.view.dialog.EvaluatedDialog;
import com.cynemex.yypassenger.view.dialog.EvaluatingDialog;
import com.cynemex.yypassenger.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class TaxiDetailCompletedHolder {
    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.tv_completed_view_details)
    TextView mTvCompletedViewDetails;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;

    private final View rootView;
    private final TaxiDetailPresenter listener;
    private final TaxiDetailFragment fragment;
    private DriverVO driver;
    private OrderVO order;
    private DriverInfoHolder driverInfoHolder;
    /**
     * Created only by createEvaluatingDialog and null until then. It is replaced whenever a new
     * one is built while the old one is not showing.
     */
    private EvaluatingDialog evaluatingDialog;
    /**
     * score, evaluateTag and evaluateContent hold a stored comment copied in setOrder. The stars
     * click shows them again when the bar is read-only.
     */
    private int score;
    private String evaluateTag;
    private String evaluateContent;

    public TaxiDetailCompletedHolder(View root, TaxiDetailPresenter listener, TaxiDetailFragment fragment) {
        this.rootView = root;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, root);
        driverInfoHolder = new DriverInfoHolder(root.findViewById(R.id.ll_detail_driver_info));
        initStarColors();
    }

    /**
     * The cast needs the rating bar's progress drawable to be a layer list with at least three
     * layers. Layers 1 and 2 get the aid_minor color, and layer 0 gets divide_line.
     */
    private void initStarColors() {
        LayerDrawable drawable = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        setTint(drawable.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        setTint(drawable.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        setTint(drawable.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    private void setTint(Drawable drawable, @ColorInt int color) {
        // From API 21 the compat tint is used. Older releases use a SRC_IN color filter, which
        // keeps the drawable's alpha shape but replaces its colors.
        if (Build.VERSION.SDK_INT >= 21) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void createEvaluatingDialog() {
        // A new dialog is built only when none exists or the current one is not on screen, so a
        // visible dialog is never swapped out under the user.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {

            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.OnEvaluatingListener() {

                @Override
                public void onRatingChanged(int score) {
                    evaluatingDialog.showStarTags(score);
                }

                @Override
                public void onEvaluationSubmitted(int score, List<String> selectedTags, String s) {
                    evaluatingDialog.dismissDialog();
                    // Tags are joined with commas and no trailing comma: [clean, polite] becomes
                    // "clean,polite", and an empty list gives "". The stars click later splits a
                    // stored tag string on the same comma.
                    StringBuilder tag = new StringBuilder();
                    for (int i = 0; i < selectedTags.size(); i++) {
                        tag.append(selectedTags.get(i));
                        if (i != selectedTags.size() - 1) {
                            tag.append(",");
                        }
                    }
                    listener.submitRating(score, tag.toString(), s);
                }
            });
            // Tags and ads are requested once for each newly built dialog.
            listener.loadTags();
            listener.loadAds();   //获取广告位
        }
    }

    /**
     * Reads order's sub-status, so setOrder must already have been called. The driver is kept for
     * the share action.
     */
    public void setDriver(DriverVO driver) {
        this.driver = driver;
        driverInfoHolder.setStatus(order.getSubStatus());
        driverInfoHolder.bindDriver(driver);
    }

    public void setOrder(final OrderVO order) {
        this.order = order;
        setTotalFare(order.getTotalFareStr());
        // Sub-status 600 makes the stars interactive. A dialog is built right away, and any later
        // rating change builds a fresh one if none is showing.
        if (order.getSubStatus().intValue() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, v, b) -> {
                if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                    createEvaluatingDialog();
                }
            });
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                createEvaluatingDialog();
            }
        } else if (order.getSubStatus().intValue() == 610) {
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) this.order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            score = (int) this.order.getComment().getScore();
            evaluateTag = this.order.getComment().getEvaluateTag();
            evaluateContent = this.order.getComment().getContent();
        }
    }

    /**
     * A null amount hides both the amount and the cost details link. Otherwise the amount is drawn
     * at size 25 between a prefix and a suffix at size 13.
     */
    public void setTotalFare(String totalFatalStr) {
        if (totalFatalStr == null) {
            mTvCompletedMoney.setVisibility(View.GONE);
            mTvCompletedViewDetails.setVisibility(View.GONE);
            return;
        }
        Context context = fragment.getContext();
        SpanUtils.create(context.getString(R.string.pay_money_prefix)).setFontSize(13, context)
                .append(totalFatalStr).setFontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix)).setFontSize(13, context)
                .into(mTvCompletedMoney);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires a dialog from createEvaluatingDialog. The dialog is seeded with the bar's current
     * rating truncated to int, so the star the user touched carries into it.
     */
    void showEvaluatingDialog(List<TagVO> tags) {
        evaluatingDialog.setStarData((int) mRbCompletedStars.getRating(), tags);
        evaluatingDialog.show();
    }

    @OnClick({R.id.tv_completed_view_details,
            R.id.tv_completed_need_help,
            R.id.ll_completed_stars,
            R.id.tv_completed_share,
            R.id.iv_driver_info_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), CarType.TAXI, order.getUuid(), null);
                break;
            case R.id.tv_completed_need_help:
                listener.showOrderDetail();
                break;
            case R.id.ll_completed_stars:
                // Only a read-only bar, set for sub-status 610, reacts here. The stored tag string
                // is split back into TagVO items, and a null or empty string gives an empty list.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> tagVOS = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTag)) {
                        for (String tName : evaluateTag.split(",")) {
                            TagVO tagVO = new TagVO();
                            tagVO.setTagName(tName);
                            tagVOS.add(tagVO);
                        }
                    }
                    EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
                    dialog.setEvaluation(score, tagVOS, evaluateContent);
                    dialog.show();
                }
                break;
            case R.id.tv_completed_share:
                // Uses the driver's plate number and name, so setDriver must have run.
                new ShareDialog(fragment.getContext()).createDialog()
                        .setShareContent(true, fragment.getResources().getString(R.string.share_title),
                                fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driver.getName()),
                                null, null)
                        .show();
                break;
            case R.id.iv_driver_info_call:
                // The first time the private-number flag is set, the call waits for the confirm
                // dialog. The flag is cleared right away whether or not the user confirms, so
                // later taps call directly.
                if (listener.isPrivateNumberFirst()) {
                    new ConfirmDialog(rootView.getContext()).build().setConfirmListener(dialog -> listener.callDriver()).show();
                    listener.disablePrivateNumberFirst();
                } else {
                    listener.callDriver();
                }
                break;
        }
    }

    /**
     * Hands the ads to the current evaluation dialog, which must already exist.
     */
    void setAds(List<AdFixedVO> ads) {
        evaluatingDialog.showBanner(ads);
    }
}
