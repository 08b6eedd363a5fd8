/*
 * Binds AddressVO entries to rows of the item_select_address layout. Each row gets the title and
 * address text, plus a divider that shows on every row except the last.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.content.Context;
import android.view.View;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.AddressVO;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter<AddressVO> {

    public AddressAdapter(Context context) {
        // Starts from an empty ArrayList, so nothing is shown until entries are supplied.
        super(context, new ArrayList<>(), R.layout.item_select_address);

    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, AddressVO data) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_address, data.getAddress());
        // the last item has no divider below it
        holder.setVisibility(R.id.divide_line, position == getAll().size() - 1 ? View.GONE : View.VISIBLE);
    }
}
