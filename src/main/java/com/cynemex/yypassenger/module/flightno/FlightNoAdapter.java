/*
 * Lists flight numbers, showing each as the number text in one item_flight_number row.
 * FlightNoActivity supplies the recent flights and handles row clicks.
 */
package com.cynemex.yypassenger.module.flightno;

import android.content.Context;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.FlightNoVO;

import java.util.ArrayList;

public class FlightNoAdapter extends BaseAdapter<FlightNoVO> {
    public FlightNoAdapter(Context ctx) {
        // The backing list starts empty, and the row layout is fixed here for every item.
        super(ctx, new ArrayList<FlightNoVO>(), R.layout.item_flight_number);
    }

    @Override
    public void convert(ViewHolder holder, int position, int viewType, FlightNoVO data) {
        holder.setText(R.id.tv_flight_number, data.getNumber());
    }
}
