/*
 * Shows an evaluation that has already been given, in read-only form. The constructor binds the
 * views, sizes the dialog to fill the screen below the status bar and tints the stars.
 * setEvaluation then fills in the stars, up to four highlighted tags and the written content. The
 * only interaction is the cancel view, which closes the dialog.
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
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.DensityUtils;
import com.cynemex.view.dialog.BaseDialog;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.List;

public class EvaluatedDialog extends BaseDialog {

    @BindView(R.id.rb_evaluated_stars)
    RatingBar mRbEvaluatedStars;
    @BindView(R.id.tv_evaluated_content)
    TextView mTvEvaluatedContent;

    @BindViews({R.id.tv_evaluated_item1, R.id.tv_evaluated_item2, R.id.tv_evaluated_item3, R.id.tv_evaluated_item4})
    List<TextView> mTvEvaluatedItems;

    public EvaluatedDialog(Context context) {
        super(context, R.layout.dialog_evaluated);
        // Binding must come before initWindow, which reads the star bar's drawable through the
        // bound field.
        ButterKnife.bind(this, rootView);
        initWindow(context);
    }

    private void initWindow(Context context){
        setWidth(DensityUtils.getScreenWidth(context));
        // Height leaves room for the status bar, e.g. a 1920 px screen with a 72 px status bar
        // gives a 1848 px dialog.
        setHeight(DensityUtils.getScreenHeight(context)-DensityUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        // 通过代码对评分星星进行着色
        LayerDrawable layerDrawable = (LayerDrawable) mRbEvaluatedStars.getProgressDrawable();
        // A RatingBar progress drawable has background (0), secondary progress (1) and progress
        // (2) layers, so filled and partly filled stars take the accent colour and empty stars the
        // divider colour.
        setStarTint(layerDrawable.getDrawable(2), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        setStarTint(layerDrawable.getDrawable(1), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
        setStarTint(layerDrawable.getDrawable(0), ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.divide_line));

    }

    private void setStarTint(Drawable drawable, @ColorInt int color){
        // API 21 and above tint through DrawableCompat; older versions use an SRC_IN colour
        // filter, which paints the colour over the drawable's opaque pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * 设置评论详情
     */
    public void setEvaluation(int star, List<TagVO> tags, String evaluationContent) {
        mRbEvaluatedStars.setRating(star);
        // Indicator mode stops the user from changing the rating shown.
        mRbEvaluatedStars.setIsIndicator(true);
        // Each tag fills the view at the same index, so tags may hold at most four entries; views
        // past the last tag keep their layout visibility.
        for (int i = 0; i< tags.size(); i++){
            mTvEvaluatedItems.get(i).setText(tags.get(i).getTagName());
            mTvEvaluatedItems.get(i).setSelected(true);
            mTvEvaluatedItems.get(i).setVisibility(View.VISIBLE);
        }
        // Null or empty content leaves the view's existing text in place.
        if (!TextUtils.isEmpty(evaluationContent)) {
            mTvEvaluatedContent.setText(evaluationContent);
        }
    }

    @OnClick(R.id.tv_evaluated_cancel)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_evaluated_cancel:
                dismissDialog();
                break;
        }
    }
}
