package com.cynemex.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.adapter.DefaultItemTypeResolver;
import com.cynemex.adapter.ItemClickListener;
import com.cynemex.adapter.ItemLongClickListener;
import com.cynemex.adapter.ItemTouchListener;
import com.cynemex.adapter.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     abstract 描述: RecyclerView Adapter 基类
 * </pre>
 */
public abstract class HeaderFooterAdapter<DATA> extends RecyclerView.Adapter<ViewHolder>
        implements ViewHolderFactory<DATA, ViewHolder> {

    /**
     * Sparse arrays to map integer key (which represents the consumer item type), to corresponding click listener.
     */
    private SparseArray<SparseArray<ItemClickListener<DATA>>> childClickListeners = new SparseArray<>();
    /**
     * Child listener maps are keyed first by view type, then by child view id. Item-level maps are
     * keyed by view type only.
     */
    private SparseArray<SparseArray<ItemLongClickListener<DATA>>> childLongClickListeners = new SparseArray<>();
    private SparseArray<SparseArray<ItemTouchListener<DATA>>> childTouchListeners = new SparseArray<>();
    private SparseArray<ItemClickListener<DATA>> itemClickListeners = new SparseArray<>();
    private SparseArray<ItemLongClickListener<DATA>> itemLongClickListeners = new SparseArray<>();
    private SparseArray<ItemTouchListener<DATA>> itemTouchListeners = new SparseArray<>();

    protected Context context;
    protected List<DATA> data;
    private RecyclerView recyclerView;

    protected List<View> headerViews = new ArrayList<>();
    protected List<View> footerViews = new ArrayList<>();
    /**
     * Every footer view that has been given a view type, in the order first seen. A footer's type
     * is derived from its index here, so it stays the same when other footers are removed.
     */
    private final List<View> footerTypeViews = new ArrayList<>();

    /**
     * 用于界定 item 的多样性,和 adapter 的类别
     */
    protected ItemViewDelegate<DATA> typeResolver;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param data    数据集
     */
    public HeaderFooterAdapter(Context context, List<DATA> data, final int layoutResId) {
        this.context = context;
        // Keeps its own copy, so changes to the caller's list never shift counts without a
        // notification. A null list becomes an empty one.
        this.data = (data == null) ? new ArrayList<DATA>() : new ArrayList<>(data);

        // 用于创建 typeResolver, ViewHolder
        this.typeResolver = new DefaultItemTypeResolver<DATA>() {
            @Override
            public int getItemType(int dataPosition, DATA value) {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return layoutResId;
            }
        };
    }

    public HeaderFooterAdapter(Context context, List<DATA> data, ItemViewDelegate<DATA> typeResolver) {
        this.context = context;
        this.data = (data == null) ? new ArrayList<>() : new ArrayList<>(data);
        // Stays null unless createDefaultTypeResolver is overridden; getItemViewType then reports
        // type 0 for every data item.
        this.typeResolver = (typeResolver != null) ? typeResolver : createDefaultTypeResolver();
    }

    /**
     * Type resolver used when none is given to the constructor.
     *
     * @return Default type resolver instance, {@code null} unless overridden.
     */
    protected ItemViewDelegate<DATA> createDefaultTypeResolver() {
        return null;
    }

    private int getDataCount() {
        // Treats a null data list as zero items.
        return data == null ? 0 : data.size();
    }


    /**
     * Bind children click listener to item {@link View} in {@link #bindItemViewHolder(ViewHolder, int)} method.
     *
     * @param holder   {@link ViewHolder}.
     * @param viewType View type.
     * @param value    Data value.
     */
    private void bindChildClicks(ViewHolder holder, int viewType, DATA value) {
        SparseArray<ItemClickListener<DATA>> clickListeners = childClickListeners.get(viewType);
        if (clickListeners != null) {
            int size = clickListeners.size();
            for (int i = 0; i < size; i++) {
                final ItemClickListener<DATA> listener = clickListeners.valueAt(i);
                // The position is read from the holder when the click happens, so it follows later
                // inserts and removals. The value is the item captured at bind time.
                holder.setOnClickListener(clickListeners.keyAt(i), v -> listener.onClick(getDataPosition(holder), v, value));
            }
        }
    }

    /**
     * Get real data item position, {@link ViewHolder#getAdapterPosition()}, which does not include position of
     * header view.
     *
     * @param holder ViewHolder.
     * @return Position of data, not including header view.
     */
    private int getDataPosition(ViewHolder holder) {
        // getAdapterPosition gives NO_POSITION (-1) while the holder has no position, so the
        // result here is then negative.
        return holder.getAdapterPosition() - getHeaderCount();
    }


    /**
     * Bind children long click listener to item {@link View} in {@link #bindItemViewHolder(ViewHolder, int)} method.
     *
     * @param holder   {@link ViewHolder}.
     * @param viewType View type.
     * @param value    Data value.
     */
    private void bindChildLongClicks(ViewHolder holder, int viewType, DATA value) {
        SparseArray<ItemLongClickListener<DATA>> clickListeners = childLongClickListeners.get(viewType);
        if (clickListeners != null) {
            int size = clickListeners.size();
            for (int i = 0; i < size; i++) {
                final ItemLongClickListener<DATA> listener = clickListeners.valueAt(i);
                holder.setOnLongClickListener(clickListeners.keyAt(i), v -> listener.onLongClick(getDataPosition(holder), v, value));
            }
        }
    }

    /**
     * Bind children touch listener to item {@link View} in {@link #bindItemViewHolder(ViewHolder, int)} method.
     *
     * @param holder   {@link ViewHolder}.
     * @param viewType View type.
     * @param value    Data value.
     */
    private void bindChildTouches(ViewHolder holder, int viewType, DATA value) {
        SparseArray<ItemTouchListener<DATA>> touchListeners = childTouchListeners.get(viewType);
        if (touchListeners != null) {
            int size = touchListeners.size();
            for (int i = 0; i < size; i++) {
                final ItemTouchListener<DATA> listener = touchListeners.valueAt(i);
                // The listener's return value goes back to the view; true consumes the touch
                // event.
                holder.setOnTouchListener(touchListeners.keyAt(i), (view, event) ->
                        listener.onTouch(getDataPosition(holder), view, value, event));
            }
        }
    }

    /**
     * Bind item click listener to item {@link View} in {@link #bindItemViewHolder(ViewHolder, int)} method.
     *
     * @param holder   {@link ViewHolder}.
     * @param viewType View type.
     * @param value    Data value.
     */
    private void bindItemClick(ViewHolder holder, int viewType, DATA value) {
        ItemClickListener<DATA> listener = itemClickListeners.get(viewType);
        if (listener != null) {
            // The listener is handed itemView, which is the same view the click arrived on.
            holder.itemView.setOnClickListener(view -> listener.onClick(getDataPosition(holder), holder.itemView, value));
        }
    }

    /**
     * Bind item long click listener to item {@link View} in {@link #bindItemViewHolder(ViewHolder, int)} method.
     *
     * @param holder   {@link ViewHolder}.
     * @param viewType View type.
     * @param value    Data value.
     */
    private void bindItemLongClick(ViewHolder holder, int viewType, DATA value) {
        ItemLongClickListener<DATA> listener = itemLongClickListeners.get(viewType);
        if (listener != null) {
            holder.itemView.setOnLongClickListener(view -> listener.onLongClick(getDataPosition(holder), holder.itemView, value));
        }
    }

    /**
     * Link Bind item touch listener to item {@link View} in {@link #bindItemViewHolder(ViewHolder, int)} method.
     *
     * @param holder   {@link ViewHolder}.
     * @param viewType View type.
     * @param value    Data value.
     */
    private void bindItemTouch(ViewHolder holder, int viewType, DATA value) {
        ItemTouchListener<DATA> listener = itemTouchListeners.get(viewType);
        if (listener != null) {
            holder.itemView.setOnTouchListener((view, event) -> listener.onTouch(getDataPosition(holder), holder.itemView, value, event));
        }
    }

    /**
     * Set single child click listener.
     *
     * @param childViewId Child view id.
     * @param listener    Listener instance.
     */
    public void setChildClickListener(int childViewId, ItemClickListener<DATA> listener) {
        // Registers for view type 0, the type every item has in a single-layout adapter.
        setChildClickListener(0, childViewId, listener);
    }

    /**
     * Set child click listener by given view type.
     *
     * @param viewType    View type.
     * @param childViewId Child view id.
     * @param listener    Listener instance.
     */
    public void setChildClickListener(int viewType, int childViewId, ItemClickListener<DATA> listener) {
        SparseArray<ItemClickListener<DATA>> listeners = childClickListeners.get(viewType);
        // A per-type map is created only when there is a listener to store in it. Removing from a
        // type with no map does nothing.
        if (listeners == null && listener != null) {
            listeners = new SparseArray<>();
            childClickListeners.put(viewType, listeners);
        } else if (listeners == null && listener == null) {
            return;
        }
        // A null listener removes the entry. The per-type map is dropped once empty, so
        // bindChildClicks skips that type.
        if (listener == null) {
            listeners.remove(childViewId);
            if (listeners.size() == 0) {
                childClickListeners.remove(viewType);
            }
        } else {
            listeners.put(childViewId, listener);
        }
    }

    /**
     * 添加 item点击事件
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(ItemClickListener<DATA> listener) {
        // Registers for view type 0, as in a single-layout adapter.
        setOnItemClickListener(0, listener);
    }

    /**
     * Set item click listener for given view type.
     *
     * @param viewType View type.
     * @param listener Listener instance.
     */
    public void setOnItemClickListener(int viewType, ItemClickListener<DATA> listener) {
        // A null listener unregisters the view type.
        if (listener == null) {
            itemClickListeners.remove(viewType);
        } else {
            itemClickListeners.put(viewType, listener);
        }
    }

    /**
     * Just add a static header view as default view header type.
     *
     * @param view Header view.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        // Reinstalls the grid span lookup so the new header spans every column. This only takes
        // effect while attached.
        setupSpanSizeLookup();
        // The new header is the last header, at adapter position headerCount - 1.
        notifyItemInserted(getHeaderCount() - 1);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        setupSpanSizeLookup();
        // getItemCount already includes the new footer, so its position is the last one.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Set full span for {@link StaggeredGridLayoutManager} if view holder position is a header or footer.
     *
     * @param holder ViewHolder.
     */
    public void handleFullSpan(ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Layout params exist only once attached, which is why this runs from
            // onViewAttachedToWindow.
            if (isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition())) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

    public boolean isHeaderPosition(int position) {
        // Headers occupy positions 0 to headerCount - 1.
        return hasHeaders() && position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // Footers occupy the last footerCount positions. With 1 header, 4 items and 2 footers, the
        // footers sit at positions 5 and 6.
        return hasFooters() && position >= getItemCount() - getFooterCount();
    }

    public boolean removeFooterView(View view) {
        if (!hasFooters()) {
            return false;
        }
        int foundPos = -1;
        int count = getFooterCount();
        for (int i = 0; i < count; i++) {
            // Matches by identity, not equals.
            if (footerViews.get(i) == view) {
                // Footer i sits at adapter position headers + data + i.
                foundPos = i + getHeaderCount() + getDataCount();
                break;
            }
        }
        if (foundPos != -1) {
            footerViews.remove(view);
            notifyItemRemoved(foundPos);
            return true;
        }
        return false;
    }

    public void bindItemViewHolder(ViewHolder holder, int datasetPosition) {
        // Negative types are headers and footers. Their views are fixed, so they get no data or
        // listener binding.
        final int viewType = getItemViewType(datasetPosition);
        if (viewType < 0) {
            return;
        }
        // Converts the adapter position to a data index, e.g. adapter position 3 with 2 headers is
        // data index 1.
        final int dataPosition = datasetPosition - getHeaderCount();
        final DATA value = data.get(dataPosition);
        convert(holder, viewType, dataPosition, value);
        bindChildClicks(holder, viewType, value);
        bindChildLongClicks(holder, viewType, value);
        bindChildTouches(holder, viewType, value);
        bindItemClick(holder, viewType, value);
        bindItemLongClick(holder, viewType, value);
        bindItemTouch(holder, viewType, value);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Get current layout manager of the RecyclerView.
     *
     * @return {@link RecyclerView.LayoutManager} of the RecyclerView.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        if (isAttached()) {
            return recyclerView.getLayoutManager();
        }
        return null;
    }

    /**
     * Get header view count.
     *
     * @return Number of header views.
     */
    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public boolean hasHeaders() {
        return getHeaderCount() != 0;
    }

    public boolean hasFooters() {
        return getFooterCount() != 0;
    }

    protected void setupSpanSizeLookup() {
        // getLayoutManager returns null when detached, so nothing is installed then.
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept and consulted for data positions, so custom span sizes
            // still apply to data items.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    if (isHeaderPosition(pos) || isFooterPosition(pos))
                        return gridLayoutManager.getSpanCount();
                    else
                        return originalLookup.getSpanSize(pos);
                }
            });
        }
    }

    public boolean isAttached() {
        // Counts as attached only once the RecyclerView also has a layout manager.
        return recyclerView != null && recyclerView.getLayoutManager() != null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        setupSpanSizeLookup();
    }

    /**
     * Get data set.
     *
     * @return Data set.
     */
    public List<DATA> getAll() {
        return data;
    }


    /******************************** override method **********************************/
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        handleFullSpan(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int datasetPosition) {
        // header view types start at -256
        if (isHeaderPosition(datasetPosition)) {
            // Header i gets type i - 256, so header types run from -256 to -1. This keeps them
            // apart from footers for at most 256 headers.
            return datasetPosition - 256;
        }

        // footer view types start at -512
        if (isFooterPosition(datasetPosition)) {
            // Footer index within footerViews; the type comes from the view's index in
            // footerTypeViews, counting down from -512, so it stays below the header types.
            int positionFooter = datasetPosition - getHeaderCount() - getDataCount();
            View footer = footerViews.get(positionFooter);
            int typeIndex = footerTypeViews.indexOf(footer);
            if (typeIndex < 0) {
                footerTypeViews.add(footer);
                typeIndex = footerTypeViews.size() - 1;
            }
            return -512 - typeIndex;
        }

        // data items
        if (typeResolver != null) {
            final int dataPosition = datasetPosition - getHeaderCount();
            // The resolver receives the data index and item. Its result must be non-negative, or
            // it would be read as a header or footer type.
            return typeResolver.getItemType(dataPosition, data.get(dataPosition));
        }
        return 0;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // header or footer
        if (viewType < 0) {
            // Types -256 to -1 are headers and lower types are footers; adding 256 recovers the
            // header index, and -512 minus the type gives the footer's index in footerTypeViews.
            if (viewType >= -256)
                return new ViewHolder(headerViews.get(viewType + 256));
            else {
                return new ViewHolder(footerTypeViews.get(-512 - viewType));
            }
        }

        // data item
        return createViewHolder2(parent, viewType);
    }
}
