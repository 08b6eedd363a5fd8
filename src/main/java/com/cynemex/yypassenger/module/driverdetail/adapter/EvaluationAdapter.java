/*
 * Binds each evaluation record to a row of the item_driver layout. The rating bar shows the
 * record's score, and the text view shows its content or a default string.
 */
package com.cynemex.yypassenger.module.driverdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.OrderEvaluationVO;

import java.util.ArrayList;

public class EvaluationAdapter extends BaseAdapter<OrderEvaluationVO> {
    public EvaluationAdapter(Context ctx) {
        super(ctx, new ArrayList<OrderEvaluationVO>(), R.layout.item_driver);
    }

    @Override
    public void convert(ViewHolder holder, int position, int type, OrderEvaluationVO data) {
        RatingBar rating = holder.getView(R.id.rb_driver);
        rating.setRating((float) data.getScore());
        // TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
        // the default_evaluation string.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(data.getContent())
                ? context.getString(R.string.default_evaluation) : data.getContent());
    }
}
