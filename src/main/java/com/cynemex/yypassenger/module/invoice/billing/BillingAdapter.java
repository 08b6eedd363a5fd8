/*
 * Binds billing records to list rows using one of two layouts, chosen by the viewType given at
 * construction. Type 1 uses the journey layout, any other value the charge layout, but convert
 * fills fields only for types 1 and 2. Each row's checkbox mirrors the record's selected flag.
 * Each row compares its departure month with the previous item to decide which header blocks to
 * show. The header's explain and history links open a dialog and the history screen.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.ItemViewDelegate;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.invoice.history.HistoryActivity;
import com.cynemex.yypassenger.module.vo.BillingVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

//开发票 列表
public class BillingAdapter extends BaseAdapter<BillingVO> {
    /**
     * monthKeyFormat produces year-and-month digit keys that are used only to compare adjacent
     * rows. monthFormat and dateTimeFormat produce the text that is displayed.
     */
    private SimpleDateFormat monthKeyFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月", Locale.CHINA);
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);


    private final int viewType;

    public BillingAdapter(Context context, int viewType) {
        super(context, new ArrayList<>(), null);
        this.viewType = viewType;
    }

    @Override
    protected ItemViewDelegate<BillingVO> createDefaultTypeResolver() {
        return new ItemViewDelegate<BillingVO>() {
            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1)
                    return R.layout.item_invoice_journey;
                else
                    return R.layout.item_invoice_charge;
            }

            @Override
            public int getItemType(int position, BillingVO item) {
                // Every item gets the type passed to the constructor, so one adapter never mixes
                // the two layouts.
                return viewType;
            }
        };
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, BillingVO vo) {
        if(viewType==1){
            holder.setText(R.id.tv_time, dateTimeFormat.format(vo.getDeparTime()));
            // Addresses longer than 15 characters are cut to their first 14 plus "...". A
            // 20-character address shows 14 characters and the ellipsis, while one of exactly 15
            // is shown whole.
            holder.setText(R.id.tv_start, vo.getOriginAddress().length()>15?vo.getOriginAddress().substring(0,14)+"...":vo.getOriginAddress());
            holder.setText(R.id.tv_end, vo.getDestAddress().length()>15?vo.getDestAddress().substring(0,14)+"...":vo.getDestAddress());
            holder.setText(R.id.tv_type, vo.getTypeTrip().toString());
            holder.setText(R.id.tv_fare, vo.getActualFareStr() + context.getString(R.string.yuan));
        }else if(viewType==2){
            holder.setText(R.id.tv_time, dateTimeFormat.format(vo.getDeparTime()));
            holder.setText(R.id.tv_charge_type, vo.getRemark());
            holder.setText(R.id.tv_fare, vo.getMoneyStr() + context.getString(R.string.yuan));
        }

        CheckBox checkBox = holder.getView(R.id.check_journey);
        checkBox.setChecked(vo.isSelected());

        // 同月的条目只在第一条显示月份头
        if (position == 0) {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.VISIBLE);
            holder.setText(R.id.tv_month, monthFormat.format(vo.getDeparTime()));
        } else if (monthKeyFormat.format(vo.getDeparTime()).equals(monthKeyFormat.format(getAll().get(position - 1).getDeparTime()))) {
            holder.setVisibility(R.id.ll_header, View.GONE);
            holder.setVisibility(R.id.ll_billing, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.GONE);
            holder.setText(R.id.tv_month, monthFormat.format(vo.getDeparTime()));
        }

        holder.setOnClickListener(R.id.tv_billing_explain, v -> {
            new AlertDialogBuilder(context)
                    .setup()
                    .setMessage(context.getString(R.string.the_invoice_shows))
                    .setPositiveButton(context.getString(R.string.continue_know), AlertDialogBuilder::dismiss)
                    .show();
        });

        holder.setOnClickListener(R.id.tv_billing_history, v -> {
            HistoryActivity.start(getContext());
        });
    }
}
