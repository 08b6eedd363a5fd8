/*
 * Binds each AddressVO to an item_select_address row, showing its title and a line that joins
 * city, county and address. Every row shows its divider line except the last one.
 */
package com.cynemex.yypassenger.module.selectairport;

import android.content.Context;
import android.view.View;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.AddressVO;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter<AddressVO> {

    public AddressAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, AddressVO vo) {
        holder.setText(R.id.tv_title, vo.getTitle());
        holder.setText(R.id.tv_address, vo.getCity() + vo.getCounty() + vo.getAddress());
        // The last position is data.size() - 1, so with three items only position 2 hides its
        // divider line.
        holder.setVisibility(R.id.divide_line, position == (data.size() - 1) ? View.GONE : View.VISIBLE);
    }
}
