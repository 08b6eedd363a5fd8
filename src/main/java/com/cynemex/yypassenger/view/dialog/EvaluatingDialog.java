/*
 * Collects a star rating, optional tags and comment text, and hands them to an
 * OnEvaluatingListener. The dialog opens on a standalone star bar; picking a rating there copies
 * it to the main star bar and swaps in the full form. setStarData sorts the available tags by star
 * level, and showStarTags shows up to four of them for the current level, which the user toggles
 * by tapping. Confirm reports the rating, the selected tag texts and the trimmed comment.
 * showBanner can fill an ad banner whose taps report the click and open the ad link.
 */
package com.cynemex.yypassenger.view.dialog;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.DensityUtils;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.BannerView;
import com.cynemex.view.dialog.BaseDialog;
import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.WebPage;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.data.ad.AdRepository;
import com.cynemex.yypassenger.module.vo.TagVO;
import com.cynemex.yypassenger.module.web.H5Activity;
import com.socks.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EvaluatingDialog extends BaseDialog {

    @BindView(R.id.rb_evaluating_pre_stars)
    RatingBar mRbEvaluatingPreStars;
    @BindView(R.id.fl_evaluating_pre)
    FrameLayout mFlEvaluatingPre;
    @BindView(R.id.rb_evaluating_stars)
    RatingBar mRbEvaluatingStars;
    @BindView(R.id.et_evaluating)
    EditText mEtEvaluating;
    @BindView(R.id.rv_evaluating)
    RelativeLayout mRvEvaluating;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;

    @BindViews({R.id.tv_evaluating_item1, R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    List<TextView> mTvEvaluatingItems;

    /**
     * Tags grouped by their star value; setStarData fills them and showStarTags reads the group
     * for the chosen star.
     */
    private List<TagVO> star1Tags = new ArrayList<>();
    private List<TagVO> star2Tags = new ArrayList<>();
    private List<TagVO> star3Tags = new ArrayList<>();
    private List<TagVO> star4Tags = new ArrayList<>();
    private List<TagVO> star5Tags = new ArrayList<>();

    /**
     * May be null; every call on it is guarded.
     */
    private final OnEvaluatingListener listener;
    private final Context context;

    @Inject
    SharedPrefs unusedHelper;
    @Inject
    AdRepository adClickApi;

    /**
     * Callbacks for the host: rating changes on the main star bar, and the confirm action.
     */
    public interface OnEvaluatingListener {
        /**
         * Receives the main bar's rating truncated to an int, e.g. 3.5 becomes 3.
         */
        void onRatingChanged(int rawRating);
        void onEvaluationSubmitted(int star, List<String> tags, String content);
    }

    public EvaluatingDialog(Context context, OnEvaluatingListener listener) {
        super(context, R.layout.dialog_evaluating);
        ButterKnife.bind(this, rootView);
        // Injection fills adClickApi, which banner taps use, so it must happen before showBanner.
        Application.getAppComponent().injectEvaluatingDialog(this);
        this.listener = listener;
        this.context=context;
        initWindow(context);
        // Listeners are in place from construction on, so ratings set later through setStarData
        // can reach them too.
        bindListeners();
    }

    private void initWindow(Context context) {
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        // 通过代码对评分星星进行着色
        LayerDrawable layerDrawable = (LayerDrawable) mRbEvaluatingStars.getProgressDrawable();
        // Layers 2 and 1 (progress and secondary progress) take the accent colour, and layer 0
        // (background) the divider colour.
        setStarTint(layerDrawable.getDrawable(2), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        setStarTint(layerDrawable.getDrawable(1), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        setStarTint(layerDrawable.getDrawable(0), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.divide_line));

        // The pre bar is given the same colours so both bars look alike.
        LayerDrawable layerDrawable1 = (LayerDrawable) mRbEvaluatingPreStars.getProgressDrawable();
        setStarTint(layerDrawable1.getDrawable(2), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        setStarTint(layerDrawable1.getDrawable(1), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        setStarTint(layerDrawable1.getDrawable(0), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.divide_line));
    }

    private void setStarTint(Drawable drawable, @ColorInt int color) {
        // API 21 and above tint through DrawableCompat; older versions use an SRC_IN colour filter
        // over the drawable's opaque pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    private void bindListeners() {
        // A rating chosen on the pre bar moves to the main bar, cast to int, and the pre frame is
        // replaced by the full form; nothing here shows the pre frame again.
        mRbEvaluatingPreStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mRbEvaluatingStars.setRating((int) rating);
            mFlEvaluatingPre.setVisibility(View.GONE);
            mRvEvaluating.setVisibility(View.VISIBLE);
        });
        // fromUser is not checked, so rating changes made from code are reported the same way as
        // taps.
        mRbEvaluatingStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (listener != null) {
                listener.onRatingChanged((int) rating);
            }
        });
    }

    /**
     * 获取已选择标签
     */
    private List<String> getSelectedTags() {
        // showStarTags clears the selection on every view, so this returns only tags tapped since
        // the last star change, in view order.
        List<String> selectedTags = new ArrayList<>();
        for (int i = 0; i < mTvEvaluatingItems.size(); i++) {
            if (mTvEvaluatingItems.get(i).isSelected()) {
                selectedTags.add(mTvEvaluatingItems.get(i).getText().toString().trim());
            }
        }
        return selectedTags;
    }

    /**
     * 设置评价星级和标签
     */
    public void setStarData(int star, List<TagVO> tags) {
        // Both bars get the same rating; if it differs from the pre bar's current value, the pre
        // bar listener runs and switches to the full form.
        mRbEvaluatingPreStars.setRating(star);
        mRbEvaluatingStars.setRating(star);
        // Tags are appended to their group without clearing it first, and tags whose star is
        // outside 1 to 5 are dropped, e.g. stars 1, 5, 5, 7 give star1Tags one entry and star5Tags
        // two, and discard the 7.
        for (TagVO tagVO : tags) {
            if(tagVO.getStar()==1){
                star1Tags.add(tagVO);
            }else if(tagVO.getStar()==2){
                star2Tags.add(tagVO);
            }else if(tagVO.getStar()==3){
                star3Tags.add(tagVO);
            }else if(tagVO.getStar()==4){
                star4Tags.add(tagVO);
            }else if(tagVO.getStar()==5){
                star5Tags.add(tagVO);
            }
        }
        showStarTags(star);
    }

    /**
     * 设置banner内容
     */
    public void showBanner(List<AdFixedVO> infoList) {
        // An empty list leaves the banner as it is and sets no click callback.
        if (infoList.isEmpty()) {
            return;
        }
        Logger.d(JSON.toJSONString(infoList));
        bvBanner.setVisibility(View.VISIBLE);
        bvBanner.setInfoList(infoList);
        bvBanner.setBannerClickCallBack((view, data) -> {
            AdFixedVO adInfo = (AdFixedVO) data;
            Logger.d(JSON.toJSON(adInfo));
            // Only ads with a non-empty link react to taps: the click is reported in the
            // background with errors only logged, and the link opens in H5Activity under the ad's
            // title.
            if (!TextUtils.isEmpty(adInfo.getLink())) {
                adClickApi.reportAdClick(adInfo.getUuid())
                        .compose(RxSchedulers.debounce())
                        .subscribe(o -> {
                        }, Logger::error);
                H5Activity.start(getContext(), WebPage.ACTIVITY_CENTER, adInfo.getLink(), adInfo.getTitle());
            }
        });
    }

    /**
     * At most four tags are shown per star level. All tag views are first hidden and unselected,
     * so tags from an earlier star are not left showing. Star values outside 1 to 5 show no tags.
     */
    public void showStarTags(int star) {
        for (TextView item : mTvEvaluatingItems) {
            item.setSelected(false);
            item.setVisibility(View.INVISIBLE);
        }
        switch (star) {
            case 1:
                // The bound is the smaller of the group size and four, e.g. six tags show the
                // first four, and two tags leave items 3 and 4 hidden.
                for (int i = 0; i < (star1Tags.size()>4?4:star1Tags.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(star1Tags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                for (int i = 0; i < (star2Tags.size()>4?4:star2Tags.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(star2Tags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                for (int i = 0; i < (star3Tags.size()>4?4:star3Tags.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(star3Tags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                for (int i = 0; i < (star4Tags.size()>4?4:star4Tags.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(star4Tags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                for (int i = 0; i < (star5Tags.size()>4?4:star5Tags.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(star5Tags.get(i).getTagName());
                    mTvEvaluatingItems.get(i).setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.tv_evaluating_confirm, R.id.tv_evaluating_cancel, R.id.tv_evaluating_item1,
            R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends the main bar's rating truncated to an int, the selected tag texts and the
            // trimmed comment; it does not dismiss the dialog.
            case R.id.tv_evaluating_confirm:// 提交
                if (listener != null) {
                    listener.onEvaluationSubmitted((int) mRbEvaluatingStars.getRating(), getSelectedTags(),
                            mEtEvaluating.getText().toString().trim());
                }
                break;
            case R.id.tv_evaluating_cancel:
                dismissDialog();
                break;
            // A tap flips the tag's selected state, which getSelectedTags reads on confirm.
            case R.id.tv_evaluating_item1:
            case R.id.tv_evaluating_item2:
            case R.id.tv_evaluating_item3:
            case R.id.tv_evaluating_item4:
                TextView textView = (TextView) view;
                textView.setSelected(!textView.isSelected());
                break;
        }
    }
}
