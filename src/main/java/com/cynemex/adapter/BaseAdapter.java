/*
 * Binds a list to RecyclerView rows on top of HeaderFooterAdapter, inflating each data row from
 * the layout that typeResolver gives for its view type. The list-editing methods change the
 * inherited data list first and then notify. They shift the data index by the header count,
 * because header rows come before data rows in adapter positions.
 */
package com.cynemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.adapter.recycler.HeaderFooterAdapter;
import com.cynemex.adapter.recycler.ViewHolder;

import java.util.List;

/**
 * 对普通Adapter进行通用化
 * <p>
 * <pre>
 *     目前实现了
 *     1.多布局Adapter
 *     2.单布局Adapter
 *     3.头部局、尾布局
 *     4.各种点击事件,包括子View 的OnClick/LongClick/Touch
 * </pre>
 */
public abstract class BaseAdapter<DATA> extends HeaderFooterAdapter<DATA> {

    private final String TAG = "SuperAdapter";

    /**
     * Built once from the constructor's context and reused for every inflated row.
     */
    private LayoutInflater inflater;

    public BaseAdapter(Context context, List<DATA> data, int layoutResId) {
        super(context, data, layoutResId);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 初始化一个多类别的adapter
     * <p>
     *     typeResolver 确定item 类型的接口
     */
    public BaseAdapter(Context context, List<DATA> data, ItemViewDelegate<DATA> typeResolver) {
        super(context, data, typeResolver);
        inflater = LayoutInflater.from(context);
    }

    /**
     * 根据 viewType 对应的布局创建 ViewHolder
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = typeResolver.getLayoutId(viewType);
        // attachToRoot is false, so the parent's layout params are applied but RecyclerView itself
        // attaches the view.
        View root = inflater.inflate(layoutId, parent, false);
        return ViewHolder.create(root);
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // HeaderFooterAdapter calls this hook for non-negative view types, meaning data rows.
        return inflateViewHolder(parent, viewType);
    }

    /**
     * 用新的数据集替换就数据集
     * @param dataList 新的数据集
     */
    public void setData(List<DATA> dataList) {
        data.clear();
        // A null list leaves the adapter empty; the whole set is then redrawn.
        if (dataList != null) {
            data.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * clear那个就数据集
     */
    public void clear() {
        // Skips the notification when there is nothing to remove.
        if (!data.isEmpty()) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 是否包好这个
     */
    public boolean contains(DATA item) {
        return data.contains(item);
    }

    /**
     * 移除对应位置的数据
     */
    public void removeAt(int position) {
        data.remove(position);
        // position is a data index: with 2 headers, removing data index 0 notifies adapter
        // position 2.
        notifyItemRemoved(position + getHeaderCount());
    }

    /**
     * 移除该数据项
     */
    public void remove(DATA item) {
        // indexOf finds the first equal element, so duplicates are removed one per call.
        if (contains(item))
            removeAt(data.indexOf(item));
    }

    /**
     * 在对应的位置添加数据
     */
    public void insert(int position, DATA item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderCount());
    }

    public void addAll(List<DATA> items) {
        // The start is captured before adding: with 5 items and 1 header, the new rows are
        // announced from position 6.
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start + getHeaderCount(), items.size());
    }
}
