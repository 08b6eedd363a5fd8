/*
 * Shows the completed-trip panel: the fare, a star rating, driver info, and the help, details,
 * share and call actions. For sub-status 600, bindOrder creates an EvaluatingDialog and asks the
 * presenter for tags and ads. The fragment hands these back through showEvaluatingWithTags and
 * setAdList, and both methods need that dialog to exist. On submit, the chosen tags are joined
 * with commas and sent to the presenter. For sub-status 610, the stored score, tags and content
 * are kept so the star row can open a read-only EvaluatedDialog. bindDriver reads the stored
 * order, so bindOrder must run first.
 */
package com.cynemex.yypassenger.module.detail.special;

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

/**
 * 行程完成
 */
public class SpecialDetailCompletedHolder {

    /**
     * Used for the panel's visibility and as the context of the call confirmation dialog.
     */
    private final View rootView;

    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;
    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;

    private final SpecialDetailPresenter listener;
    private final SpecialDetailFragment fragment;

    /**
     * Created by openEvaluatingDialog, and replaced whenever it is null or not showing; the tag
     * and ad callbacks write into whichever instance is current.
     */
    private EvaluatingDialog evaluatingDialog;
    /**
     * This field and the next two are filled only for sub-status 610, from the order's comment,
     * and are read when the star row is clicked.
     */
    private int score;
    private String evaluateTags;
    private String evaluateContent;
    /**
     * Set by bindOrder; bindDriver and the view-details click both dereference it.
     */
    private OrderVO order;
    /**
     * Set by bindDriver; the share click reads its plate number and name.
     */
    private DriverVO driver;

    private DriverInfoHolder driverInfoHolder;

    public SpecialDetailCompletedHolder(View rootView, SpecialDetailPresenter listener,
                                 SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.listener = listener;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
        // The driver info section gets its own holder, found inside this panel's root.
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
        initRatingBarColors();
    }

    private void initRatingBarColors() {
        // The rating bar's progress drawable is a layer list. Layers 2 and 1 (filled and secondary
        // stars) are tinted aid_minor, and layer 0 (the background) is tinted divide_line.
        LayerDrawable stars = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        tintDrawable(stars.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(stars.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
        tintDrawable(stars.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
    }

    private void tintDrawable(Drawable drawable, @ColorInt int color) {
        // API 21 and above uses DrawableCompat tinting. Older versions fall back to an SRC_IN
        // color filter, which paints the color over the drawable's opaque pixels.
        if (Build.VERSION.SDK_INT >= 21) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void openEvaluatingDialog() {
        // A new dialog is built only when none exists or the current one is hidden, so a dialog on
        // screen is never replaced. Nothing is shown here; the dialog appears once tags arrive in
        // showEvaluatingWithTags.
        if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
            evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.OnEvaluatingListener() {
                @Override
                public void onRatingChanged(int star) {
                    evaluatingDialog.showStarTags(star);
                }

                @Override
                public void onEvaluationSubmitted(int star, List<String> tags, String content) {
                    evaluatingDialog.dismissDialog();
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the tags with commas and no trailing comma: ["a","b"] gives "a,b", and
                    // an empty list gives "".
                    for (int i = 0; i < tags.size(); i++) {
                        stringBuilder.append(tags.get(i));
                        if (i != tags.size() - 1) {
                            stringBuilder.append(",");
                        }
                    }
                    listener.submitEvaluation(star, stringBuilder.toString(), content);
                }
            });
            listener.loadAlarmTags();
            listener.loadAds();
        }
    }

    public void bindDriver(DriverVO driverVO) {
        this.driver = driverVO;
        // Reads the order stored by bindOrder, so calling this first throws.
        driverInfoHolder.setStatus(order.getSubStatus());
        driverInfoHolder.bindDriver(driverVO);
    }

    public void bindOrder(OrderVO order) {
        this.order = order;
        showFare(order.getActualFareStr());
        // At sub-status 600, every rating change runs openEvaluatingDialog, and the flow also
        // starts at once unless a dialog is already showing. Sub-statuses other than 600 and 610
        // leave the bar's listener and indicator state unchanged.
        if (order.getSubStatus() == 600) {
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                openEvaluatingDialog();
            });
            if ((evaluatingDialog == null || !evaluatingDialog.isShowing())) {
                openEvaluatingDialog();
            }
        } else if(order.getSubStatus() == 610){
            // At 610 the bar is made read-only and shows the stored score. The star-row click
            // checks that read-only flag before it opens the EvaluatedDialog.
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) order.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            // A fractional score is truncated for the read-only dialog (4.5 becomes 4), although
            // the bar shows the unrounded value.
            score = (int) this.order.getComment().getScore();
            evaluateTags = this.order.getComment().getEvaluateTag();
            evaluateContent = this.order.getComment().getContent();
        }
    }

    public void showFare(String fare){
        Context context = fragment.getContext();
        // The prefix and suffix are drawn at size 13 and the fare at size 25, each with the
        // context-based size variant of SpanUtils.
        SpanUtils.create(context.getString(R.string.pay_money_prefix))
                .setFontSize(13, context)
                .append(fare).setFontSize(25, context)
                .append(context.getString(R.string.pay_money_suffix)).setFontSize(13, context)
                .into(mTvCompletedMoney);
    }

    void showEvaluatingWithTags(List<TagVO> tagVOList) {
        // The current bar rating is cast to int, so a bar showing 3.5 gives 3. This throws if no
        // evaluating dialog was ever created.
        evaluatingDialog.setStarData((int) mRbCompletedStars.getRating(), tagVOList);
        evaluatingDialog.show();
    }

    public void setHolderVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setAdList(List<AdFixedVO> adList) {
        // Also requires the evaluating dialog created by openEvaluatingDialog.
        evaluatingDialog.showBanner(adList);
    }

    @OnClick({R.id.tv_completed_need_help, R.id.tv_completed_view_details, R.id.ll_completed_stars,
            R.id.tv_completed_share, R.id.iv_driver_info_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_completed_need_help:
                listener.shareOrder();
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), CarType.SPECIAL, order.getUuid(), null);
                break;
            case R.id.ll_completed_stars:
                // Acts only in the read-only 610 state; in the 600 state the rating listener
                // drives evaluation instead.
                if(mRbCompletedStars.isIndicator()){
                    List<TagVO> tagVOList = new ArrayList<>();
                    // Splits the stored comma-joined tags back into TagVOs; null or empty tags
                    // give an empty list.
                    if(!TextUtils.isEmpty(evaluateTags)){
                      String[] tags = evaluateTags.split(",");
                      for(String tag : tags){
                        TagVO tagVO = new TagVO();
                        tagVO.setTagName(tag);
                        tagVOList.add(tagVO);
                      }
                    }
                    EvaluatedDialog evaluatedDialog = new EvaluatedDialog(fragment.getContext());
                    evaluatedDialog.setEvaluation(score, tagVOList, evaluateContent);
                    evaluatedDialog.show();
                }
                break;
            case R.id.tv_completed_share:
                // Needs driver to be set by bindDriver first, since the share text includes the
                // plate number and name.
                new ShareDialog(fragment.getContext()).createDialog()
                        .setShareContent(true, fragment.getResources().getString(R.string.share_title),
                                fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driver.getName()),
                                null, null)
                        .show();
                break;
            case R.id.iv_driver_info_call:
                // On the first call while the private-number flag is set, a confirm dialog comes
                // up before dialing. The flag is cleared right away rather than on confirm, so
                // later taps dial directly even if that dialog was dismissed.
                if(listener.isPrivateNumberFirst()) {
                    new ConfirmDialog(rootView.getContext())
                            .build()
                            .setConfirmListener(dialog -> listener.callDriver())
                            .show();
                    listener.disablePrivateNumberFirst();
                }else {
                    listener.callDriver();
                }
                break;
        }
    }

}
