/*
 * Shows a completed carpool order: the fare, a star rating, and the driver card, which is filled
 * by a DriverInfoHolder built on the ll_detail_driver_info child. For join status 600, bindOrder
 * prepares an evaluation dialog and asks the presenter to load tags and ads; showEvaluatingDialog
 * and setAds then feed these into that dialog. For join status 700, it shows the order's stored
 * comment as a read-only rating, and a tap on the stars opens a summary dialog. Submitted ratings,
 * calls to the driver and help requests all go to the presenter.
 */
package com.cynemex.yypassenger.module.detail.carpool;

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
import com.cynemex.yypassenger.module.detail.DriverInfoHolder;
import com.cynemex.yypassenger.module.vo.CarpoolOrderVO;
import com.cynemex.yypassenger.module.vo.DriverVO;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.view.dialog.ConfirmDialog;
import com.cynemex.yypassenger.view.dialog.EvaluatedDialog;
import com.cynemex.yypassenger.view.dialog.EvaluatingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车详情 -- 已完成 view holder
 */
public class CarpoolCompletedHolder {
    @BindView(R.id.tv_completed_view_details)
    TextView mTvCompletedViewDetails;
    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;

    private final View rootView;
    /**
     * Latest order from bindOrder; its comment supplies the cached fields below.
     */
    private CarpoolOrderVO order;
    /**
     * These three are set only for join status 700 with a comment, and they feed the summary
     * dialog on a star tap.
     */
    private int score;
    private String evaluateTags;
    private String evaluateContent;
    private final CarpoolDetailPresenter listener;
    private final CarpoolDetailFragment fragment;
    /**
     * Created by createEvaluatingDialog. showEvaluatingDialog and setAds dereference it, so they
     * must follow a creation.
     */
    private EvaluatingDialog evaluatingDialog;
    private DriverInfoHolder driverInfoHolder;

    public CarpoolCompletedHolder(View view, CarpoolDetailPresenter listener, CarpoolDetailFragment fragment) {
        rootView = view;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        initRatingBar();
    }


    /**
     * Assumes the rating bar's progress drawable is a LayerDrawable with at least three layers:
     * background (0), secondary progress (1) and progress (2). Filled and partial stars take
     * aid_minor, and empty stars take divide_line. The fragment must be attached, because its
     * context supplies the colours.
     */
    private void initRatingBar() {
        LayerDrawable drawable = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(drawable.getDrawable(2), ContextCompat.getColor(fragment.getContext(),
                R.color.aid_minor));
        tintDrawable(drawable.getDrawable(1), ContextCompat.getColor(fragment.getContext(),
                R.color.aid_minor));
        tintDrawable(drawable.getDrawable(0), ContextCompat.getColor(fragment.getContext(),
                R.color.divide_line));
    }


    private void tintDrawable(Drawable drawable, @ColorInt int color) {
        // From API 21 the compat tint maps to the platform tint. Older versions get an SRC_IN
        // colour filter, which paints the colour over the drawable's shape.
        if (Build.VERSION.SDK_INT >= 21) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }


    private void createEvaluatingDialog() {
        // A dialog already on screen is kept, so a rating change while it shows neither replaces
        // it nor requests tags and ads again.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog
                    .OnEvaluatingListener() {
                @Override
                public void onRatingChanged(int level) {
                    // The new star level picks which tag set the dialog shows.
                    evaluatingDialog.showStarTags(level);

                }

                @Override
                public void onEvaluationSubmitted(int level, List<String> tags, String content) {
                    evaluatingDialog.dismissDialog();
                    StringBuilder sb = new StringBuilder();
                    // Joins the chosen tags with commas and no spaces: ["clean", "on time"] gives
                    // "clean,on time", and an empty list gives "".
                    for (int i = 0; i < tags.size(); i++) {
                        String tag = tags.get(i);
                        sb.append(tag);
                        if (i != tags.size() - 1) {
                            sb.append(",");
                        }
                    }
                    listener.submitEvaluation(level, content, sb.toString());
                }
            });
            // The dialog exists before tags and ads are requested, and showEvaluatingDialog and
            // setAds depend on that.
            listener.loadTags();
            listener.loadAds();
        }
    }


    /**
     * order must be non-null. Join status 600 arms the rating bar so any change opens the
     * evaluation dialog, and it also prepares a dialog right away. Status 700 removes that
     * listener. Any other status only updates the fare.
     */
    public void bindOrder(CarpoolOrderVO order) {
        this.order = order;
        setMoneyText(order.getActualFareStr());
        if (order.getJoinStatus() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                createEvaluatingDialog();
            });
            if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
                createEvaluatingDialog();
            }
        } else if (order.getJoinStatus() == 700) {
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            // show star
            if (order.getComment() != null) {
                // The stored score fills the bar, and setIsIndicator makes it read-only. The
                // star-row click handler checks that flag before opening the summary.
                mRbCompletedStars.setRating((float) order.getComment().getScore());
                mRbCompletedStars.setIsIndicator(true);

                // The int cast drops any fraction, so the summary dialog gets a whole-number
                // score.
                score = (int) this.order.getComment().getScore();
                evaluateTags = this.order.getComment().getEvaluateTag();
                evaluateContent = this.order.getComment().getContent();
            }
        }
    }

    public void bindDriver(DriverVO driver) {
        driverInfoHolder.bindDriver(driver);
    }


    /**
     * Always hides the view-details link. A null amount hides the money text. Otherwise it renders
     * the prefix and suffix at size 13 and the amount at size 25 in one spanned string.
     */
    public void setMoneyText(String money) {
        mTvCompletedViewDetails.setVisibility(View.GONE);
        if (money == null) {
            mTvCompletedMoney.setVisibility(View.GONE);
        } else {
            Context context = fragment.getContext();
            SpanUtils.create(context.getString(R.string.pay_money_prefix))
                    .setFontSize(13, context)
                    .append(money)
                    .setFontSize(25, context)
                    .append(context.getString(R.string.pay_money_suffix))
                    .setFontSize(13, context)
                    .into(mTvCompletedMoney);
        }
    }


    void showEvaluatingDialog(List<TagVO> tagVOs) {
        // The dialog starts at the bar's current rating, truncated to whole stars.
        evaluatingDialog.setStarData((int) mRbCompletedStars.getRating(), tagVOs);
        evaluatingDialog.show();
    }


    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    void setAds(List<AdFixedVO> ads) {
        evaluatingDialog.showBanner(ads);
    }


    @OnClick({R.id.ll_completed_stars, R.id.iv_driver_info_call, R.id.tv_completed_need_help, R.id
            .tv_completed_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_completed_stars:
                // Only a read-only bar opens the summary. The comma split mirrors the join used on
                // submit: "clean,on time" gives two tags, and empty or null tags give an empty
                // list.
                if (mRbCompletedStars.isIndicator()) {
                    // show dialog
                    List<TagVO> tagVOs = new ArrayList<>();
                    if (!TextUtils.isEmpty(evaluateTags)) {
                        String[] tags = evaluateTags.split(",");
                        for (String tagString : tags) {
                            TagVO tag = new TagVO();
                            tag.setTagName(tagString);
                            tagVOs.add(tag);
                        }
                    }
                    EvaluatedDialog evaluatedDialog = new EvaluatedDialog(fragment.getContext());
                    evaluatedDialog.setEvaluation(score, tagVOs, evaluateContent);
                    evaluatedDialog.show();
                }
                break;
            case R.id.iv_driver_info_call:
                // When the presenter's flag is set, the call waits for the confirm dialog.
                // markPrivateNumberShown runs as soon as the dialog opens, before and regardless
                // of confirmation.
                if (listener.isPrivateNumberFirst()) {
                    new ConfirmDialog(rootView.getContext())
                            .build()
                            .setConfirmListener(dialog -> listener.callDriver())
                            .show();
                    listener.markPrivateNumberShown();
                } else {
                    listener.callDriver();
                }
                break;
            case R.id.tv_completed_share:
                break;
            case R.id.tv_completed_need_help:
                listener.showOrderInfo();

                break;
            default:
                break;
        }
    }
}
