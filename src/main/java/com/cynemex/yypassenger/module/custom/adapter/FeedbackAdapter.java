/*
 * Binds each FeedbackVO to one item_feedback row: a shortened title, a replied badge chosen by the
 * status code, the full content, the creation date as year-month-day, and an optional reply line.
 * The reply area ll_reply is opened or closed by taps on either the content row or the pick-up
 * control, which both run the same toggle. The adapter starts empty, and rows appear once its
 * owner passes a list to setData.
 */
package com.cynemex.yypassenger.module.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.FeedbackVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FeedbackAdapter extends BaseAdapter<FeedbackVO>{

    // 指定格式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public FeedbackAdapter(Context context) {
        // Starts with an empty list; the fragment fills it later through setData.
        super(context, new ArrayList<>(),R.layout.item_feedback);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, int i1, FeedbackVO feedbackVO) {
        TextView textView= (TextView) viewHolder.getView(R.id.tv_content);
        // Titles over 15 characters are cut to their first 14 and given an ellipsis, so a
        // 20-character title shows 14 characters plus "...", while a title of exactly 15
        // characters is shown whole.
        if(feedbackVO.getTitle().length()>15){
            textView.setText(feedbackVO.getTitle().substring(0,14));
            textView.append("...");
        }
        else {
            textView.setText(feedbackVO.getTitle());
        }
        // Status 1 hides the badge and status 2 shows it with the replied text; any other value
        // leaves the badge as this recycled row last set it.
        if(feedbackVO.getStatus()==1){
            viewHolder.setVisibility(R.id.tv_state,View.GONE);
        }else if(feedbackVO.getStatus()==2){
            viewHolder.setVisibility(R.id.tv_state,View.VISIBLE);
            viewHolder.setText(R.id.tv_state,context.getString(R.string.replied));
        }
        viewHolder.setText(R.id.tv_allcontent,feedbackVO.getContent());
        viewHolder.setText(R.id.tv_date,dateFormat.format(feedbackVO.getCreateTime()));

        //设置回复内容，以及展开布局是否显示
        if(!TextUtils.isEmpty(feedbackVO.getReplyContent())){
            // TextUtils.isEmpty treats null and empty alike, so a missing reply hides the line.
            viewHolder.setVisibility(R.id.tv_reply,View.VISIBLE);
            // The replied_begin resource is placed in front of the reply text.
            viewHolder.setText(R.id.tv_reply,getContext().getResources().getString(R.string.replied_begin)+feedbackVO.getReplyContent());
        }else {
            viewHolder.setVisibility(R.id.tv_reply,View.GONE);
        }
        // Looked up once per bind and captured by both listeners below, so each tap flips this
        // same view between GONE and VISIBLE.
        LinearLayout layout= (LinearLayout) viewHolder.getView(R.id.ll_reply);
        // Listeners are replaced on every bind, so a recycled row's toggle acts on its own current
        // layout.
        viewHolder.setOnClickListener(R.id.ll_content, view -> {
            if(layout.getVisibility()==View.GONE)  layout.setVisibility(View.VISIBLE);
            else layout.setVisibility(View.GONE);
        });

        // Runs the same toggle as a tap on the content row, so either control opens or closes the
        // reply area.
        viewHolder.setOnClickListener(R.id.tv_pick_up, view -> {
            if(layout.getVisibility()==View.GONE)  layout.setVisibility(View.VISIBLE);
            else layout.setVisibility(View.GONE);
        });
    }
}
