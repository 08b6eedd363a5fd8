/*
 * Binds message items to the item_message row layout. Each row loads the item's picture into an
 * image view, with a placeholder while it loads, sets the title, and shows the content text only
 * when there is some.
 */
package com.cynemex.yypassenger.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.utils.ImageLoader;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.MessageVO;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter<MessageVO> {

    public MessageAdapter(Context context) {
        // Starts with an empty list, so no rows show until data is set.
        super(context, new ArrayList<>(), R.layout.item_message);
    }

    @Override
    public void convert(ViewHolder holder, int position, int itemViewType, MessageVO getItem) {
        ImageView imgView = (ImageView) holder.getView(R.id.img_huodong);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        ImageLoader.getInstance().with(context).load(getItem.getPic())
                .setPlaceholder(R.drawable.huodong_pic_zhanwei)
                .into(imgView);
        holder.setText(R.id.tv_title,getItem.getTitle());
        if (!TextUtils.isEmpty(getItem.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content,getItem.getContent());
        } else {
            // Needed because row views can be reused; without it, a row that once showed content
            // would keep showing it for an item that has none.
            tvContent.setVisibility(View.GONE);
        }
    }
}
