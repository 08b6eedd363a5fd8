/*
 * Supplies the row views for an indexable city list: title rows show an index heading string and
 * content rows show a ResourcesEntity's name. One LayoutInflater, made from the context given at
 * construction, inflates both row layouts. The two private holders look up their single TextView
 * once, so each bind call only has to set text.
 */
package com.cynemex.yypassenger.module.selectcity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.data.entity.ResourcesEntity;

public class CityIndexAdapter extends me.yokeyword.indexablerv.IndexableAdapter<ResourcesEntity> {

    private LayoutInflater inflater;

    public CityIndexAdapter(Context ctx) {

        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {

        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the list while leaving the list to add the view itself.
        View view = inflater.inflate(R.layout.item_index, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_index_city, parent, false);
        return new CityViewHolder(view);
    }

    /**
     * The cast holds because content holders only ever come from onCreateContentViewHolder.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ResourcesEntity entity) {

        ((CityViewHolder)holder).tvCity.setText(entity.getName());
    }

    /**
     * The index title string comes from the list library, so this row shows whatever heading it
     * groups cities under.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {

        ((IndexViewHolder)holder).tvIndex.setText(indexTitle);
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {

        TextView tvIndex;

        IndexViewHolder(View itemView) {

            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder {

        TextView tvCity;

        CityViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }
}
