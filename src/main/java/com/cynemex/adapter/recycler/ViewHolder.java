/*
 * Wraps a RecyclerView row so each child view is looked up by id at most once per holder and then
 * served from a cache. The setters fetch through that cache and return the holder, so calls can be
 * chained, e.g. setText(...).setVisibility(...).
 */
package com.cynemex.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A row's holder: finds child views by id once and keeps them, with setters for the common cases.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views keyed by id, filled lazily by getView; it lives as long as the holder, so a
     * row's views are reused across rebinds.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    public ViewHolder setTextColor(int id, int color) {
        this.<TextView>getView(id).setTextColor(color);
        return this;
    }

    public ViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageResource(int id, int resId) {
        this.<ImageView>getView(id).setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(int id, View.OnLongClickListener listener) {
        getView(id).setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener(int id, View.OnTouchListener listener) {
        getView(id).setOnTouchListener(listener);
        return this;
    }
}
