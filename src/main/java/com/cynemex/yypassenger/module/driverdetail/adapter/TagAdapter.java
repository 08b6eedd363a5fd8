/*
 * Shows each tag in the item_tag layout as its name and count joined by a single space.
 */
package com.cynemex.yypassenger.module.driverdetail.adapter;

import android.content.Context;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter<TagVO> {
    public TagAdapter(Context ctx) {
        super(ctx, new ArrayList<TagVO>(), R.layout.item_tag);
    }

    @Override
    public void convert(ViewHolder holder, int position, int type, TagVO data) {
        // For example, a tag named A with a count of 3 renders as "A 3".
        holder.setText(R.id.tv_tag, data.getTagName() + " " + data.getTagCount());
    }
}
