/*
 * Drives the completed-order panel of the express detail screen. bindOrder shows the paid amount
 * and, by sub-status, either arms the rating bar to start an evaluation (600) or freezes it on the
 * stored comment (610). Evaluation runs through one EvaluatingDialog created on demand, which also
 * asks the presenter for tags and ads; openEvaluatingDialog and showAds later feed that same
 * dialog. bindOrder must run before bindDriver, which reads the order's sub-status, and the share
 * button needs a bound driver.
 */
package com.cynemex.yypassenger.module.detail.express;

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

public class ExpressDetailCompletedHolder {
  private final ExpressDetailPresenter callback;

  @BindView(R.id.rb_completed_stars)
  RatingBar mRbCompletedStars;

  @BindView(R.id.tv_completed_money)
  TextView mTvCompletedMoney;

  private final View rootView;
  private final ExpressDetailFragment fragment;
  private EvaluatingDialog evaluatingDialog;
  private DriverVO driver;
  private OrderVO order;
  private int evaluateScore;
  private String evaluateContent;
  private String evaluateTags;
  private DriverInfoHolder driverInfoHolder;

  public ExpressDetailCompletedHolder(View rootView, ExpressDetailPresenter callback, ExpressDetailFragment fragment) {
    this.rootView = rootView;
    this.callback = callback;
    this.fragment = fragment;
    ButterKnife.bind(this, rootView);
    // Driver details are handled by a separate holder over the nested layout in this panel.
    driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    setupStarColors();
  }

  /**
   * Layers 2 and 1 get the accent color and layer 0 the divider color; in a standard RatingBar
   * these are progress, secondary progress and background, so the drawable must be a LayerDrawable
   * with three layers.
   */
  private void setupStarColors() {
    LayerDrawable stars = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
    tintDrawable(stars.getDrawable(2), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
    tintDrawable(stars.getDrawable(1), ContextCompat.getColor(fragment.getContext(), R.color.aid_minor));
    tintDrawable(stars.getDrawable(0), ContextCompat.getColor(fragment.getContext(), R.color.divide_line));
  }

  private void tintDrawable(Drawable drawable, @ColorInt int color) {
    // Before Lollipop the tint is applied as an SRC_IN color filter instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      DrawableCompat.setTint(drawable, color);
    } else {
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
  }

  private void ensureEvaluatingDialog() {
    // A dialog that is showing is kept; a new one is built only when none exists or it is hidden,
    // and each new one also triggers a tag and ad load.
    if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
      evaluatingDialog = new EvaluatingDialog(fragment.getContext(), new EvaluatingDialog.OnEvaluatingListener() {
        @Override
        public void onRatingChanged(int rating) {
          evaluatingDialog.showStarTags(rating);
        }

        @Override
        public void onEvaluationSubmitted(int score, List<String> tags, String note) {
          evaluatingDialog.dismissDialog();
          // Tags are joined with commas and no trailing one, e.g. [a, b] becomes "a,b"; an empty
          // list gives an empty string.
          StringBuilder sb = new StringBuilder();
          for (int i = 0; i < tags.size(); i++) {
            sb.append(tags.get(i));
            if (i != tags.size() - 1) {
              sb.append(",");
            }
          }
          callback.submitRemark(score, sb.toString(), note);
        }
      });
      callback.loadTags();
      callback.loadAds();
    }
  }

  public void bindDriver(DriverVO driver) {
    this.driver = driver;
    // Reads order, so bindOrder must have run first.
    driverInfoHolder.setStatus(order.getSubStatus());
    driverInfoHolder.bindDriver(driver);
  }

  public void bindOrder(OrderVO order) {
    this.order = order;
    showPayMoney(order.getActualFareStr());
    // Sub-status 600 lets the user rate: any rating change ensures a dialog exists, and one is
    // prepared now if none is showing. 610 shows the saved score read-only and keeps score, tags
    // and content for EvaluatedDialog.
    if (order.getSubStatus() == 600) {
      mRbCompletedStars.setOnRatingBarChangeListener((RatingBar ratingBar, float rating, boolean fromUser) -> ensureEvaluatingDialog());
      if (evaluatingDialog == null || !evaluatingDialog.isShowing()) {
        ensureEvaluatingDialog();
      }
    } else if (order.getSubStatus() == 610) {
      mRbCompletedStars.setOnRatingBarChangeListener(null);
      mRbCompletedStars.setRating((float) order.getComment().getScore());
      mRbCompletedStars.setIsIndicator(true);
      // The score is cut to an int, e.g. 4.5 becomes 4.
      evaluateScore = (int) this.order.getComment().getScore();
      evaluateTags = this.order.getComment().getEvaluateTag();
      evaluateContent = this.order.getComment().getContent();
    }
  }

  public void showPayMoney(String price) {
    Context context = fragment.getContext();
    // Prefix and suffix are set at size 13 and the amount at 25.
    SpanUtils
            .create(context.getString(R.string.pay_money_prefix)).setFontSize(13, context)
            .append(price).setFontSize(25, context)
            .append(context.getString(R.string.pay_money_suffix)).setFontSize(13, context)
            .into(mTvCompletedMoney);
  }

  /**
   * Needs evaluatingDialog already built by ensureEvaluatingDialog; the bar's rating, cut to an
   * int, preselects the stars.
   */
  void openEvaluatingDialog(List<TagVO> tags) {
    evaluatingDialog.setStarData((int) mRbCompletedStars.getRating(), tags);
    evaluatingDialog.show();
  }

  public void setVisible(boolean visible) {
    rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  void showAds(List<AdFixedVO> ads) {
    // Also needs the dialog to exist.
    evaluatingDialog.showBanner(ads);
  }

  @OnClick({R.id.iv_driver_info_call, R.id.tv_completed_need_help, R.id.ll_completed_stars, R.id.tv_completed_share, R.id.tv_completed_view_details})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_driver_info_call:
        // On the first call the confirm dialog opens and the flag is cleared at once, not on
        // confirm; later calls dial directly.
        if (callback.isPrivateNumberFirst()) {
          new ConfirmDialog(rootView.getContext()).build().setConfirmListener((dialog) -> callback.callDriver()).show();
          callback.markPrivateNumberShown();
        } else {
          callback.callDriver();
        }
        break;
      case R.id.tv_completed_need_help:
        callback.openOrderDetail();
        break;
      case R.id.tv_completed_view_details:
        CostDetailActivity.startWithOrder(fragment.getContext(), CarType.EXPRESS, order.getUuid(), null);
        break;
      case R.id.ll_completed_stars:
        // Only a read-only bar, as bindOrder sets for 610, opens the saved evaluation; the
        // comma-joined tags are split back into TagVOs, and no tags give an empty list.
        if (mRbCompletedStars.isIndicator()) {
          List<TagVO> tags = new ArrayList<>();
          if (!TextUtils.isEmpty(evaluateTags)) {
            String[] tagStr = evaluateTags.split(",");
            for (String tagName : tagStr) {
              TagVO tag = new TagVO();
              tag.setTagName(tagName);
              tags.add(tag);
            }
          }
          EvaluatedDialog dialog = new EvaluatedDialog(fragment.getContext());
          dialog.setEvaluation(evaluateScore, tags, evaluateContent);
          dialog.show();
        }
        break;
      case R.id.tv_completed_share:
        // The share text uses the driver's plate number and name, so bindDriver must have run
        // first.
        new ShareDialog(fragment.getContext()).createDialog()
                .setShareContent(true, fragment.getResources().getString(R.string.share_title),
                        fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driver.getName()),
                        null, null)
                .show();
        break;
      default:
        break;
    }
  }
}
