/*
 * Shows tags in the item_tag row layout, one row per TagVO, and each row's look follows the tag's
 * selected flag.
 */
package com.cynemex.yypassenger.module.sendword.tag;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter<TagVO> {

    public TagAdapter(Context context){
        // The adapter starts with an empty list, so no rows appear until tags are added to it.
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void convert(ViewHolder viewHolder, int position, int viewType, TagVO tagVO) {
        LinearLayout llTag = (LinearLayout) viewHolder.getView(R.id.ll_tag);
        TextView tvTag = (TextView) viewHolder.getView(R.id.tv_tag);
        // Selected is set on both the container and the text so that both can change state
        // together.
        llTag.setSelected(tagVO.isSelected());
        tvTag.setSelected(tagVO.isSelected());
        // A tag named "Quiet" is shown as "+ Quiet".
        viewHolder.setText(R.id.tv_tag, "+ " + tagVO.getTagName());
    }
}
