/*
 * Binds each CustomVO to an item_problem row, showing only its title in tv_problem; the list
 * starts empty and its owner fills it later.
 */
package com.cynemex.yypassenger.module.custom.adapter;

import android.content.Context;

import com.cynemex.adapter.BaseAdapter;
import com.cynemex.adapter.recycler.ViewHolder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.module.vo.CustomVO;

import java.util.ArrayList;

public class ProblemAdapter extends BaseAdapter<CustomVO>{

    public ProblemAdapter(Context context) {
        super(context, new ArrayList<CustomVO>(),R.layout.item_problem);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, int i1, CustomVO details) {
        viewHolder.setText(R.id.tv_problem,details.getTitle())
        ;
    }
}
