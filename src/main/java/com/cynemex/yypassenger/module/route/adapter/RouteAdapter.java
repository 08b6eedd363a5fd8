package com.cynemex.yypassenger.module.route.adapter;

import android.content.Context;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.TripStatus;
import com.cynemex.yypassenger.module.detail.OrderDetailActivity;
import com.cynemex.yypassenger.module.vo.OrderVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程列表: one row per trip, those under way before those done; a tapped trip opens its detail.
 */
public class RouteAdapter extends BaseAdapter<OrderVO> {

    public RouteAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_route);
        // The listener keeps the constructor's context for starting the detail screen.
        setOnItemClickListener((position, view, order) ->
                OrderDetailActivity.start(context, order.getTypeTrip(), order.getUuid()));
    }

    /** The first page replaces the rows. */
    public void setAll(List<OrderVO> doing, List<OrderVO> done) {
        // A copy, so that addAll does not change the caller's doing list.
        List<OrderVO> all = new ArrayList<>(doing);
        all.addAll(done);
        setData(all);
    }

    /** A later page is appended. */
    public void addAll(List<OrderVO> doing, List<OrderVO> done) {
        // A later page's doing rows come after the done rows already shown. The doing-first order
        // holds only within one page.
        addAll(doing);
        addAll(done);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, OrderVO order) {
        // Two spaces separate the depart time from the trip type.
        holder.setText(R.id.tv_time, order.getDepartTimeStr() + "  " + order.getTypeTrip());
        // Main status 1 (not yet answered) has no TripStatus.
        TripStatus status = TripStatus.fromCode(order.getMainStatus());
        holder.setText(R.id.tv_status, status == null ? context.getString(R.string.waiting_title) : status.toString());
        holder.setText(R.id.tv_origin, order.getOriginAddress());
        holder.setText(R.id.tv_dest, order.getDestAddress());
    }
}
