package me.yokeyword.indexablerv;

import android.content.Context;
import android.icu.text.Transliterator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Stand-in for indexablerv's IndexableLayout (the library is not served by a registry): a list
 * that groups the adapter's items under the first letter of their pinyin (A-Z, else "#"), each
 * group under a title row, with the header adapters' items above. It hands each item its pinyin
 * (setFieldPinyinIndexBy) as the library does. No side letter bar.
 */
public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0, MODE_ALL_LETTERS = 1, MODE_NONE = 2;

    private static final int TITLE = 1, CONTENT = 2, HEADER = 3;

    private final RecyclerView recycler;
    private final List<SimpleHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private IndexableAdapter<?> adapter;
    private int compareMode = MODE_FAST;
    private Transliterator toPinyin;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recycler.setAdapter(new Rows());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        refresh();
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        refresh();
    }

    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.add(header);
        refresh();
    }

    public <T extends IndexableEntity> void removeHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.remove(header);
        refresh();
    }

    /** Rows: {type, title or item, original position}. */
    void refresh() {
        rows.clear();
        for (SimpleHeaderAdapter<?> header : headers) {
            if (header.indexTitle != null) {
                rows.add(new Object[]{TITLE, header.indexTitle, -1});
            }
            for (Object item : header.datas) {
                rows.add(new Object[]{HEADER, item, -1});
            }
        }
        if (adapter != null) {
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((a, b) -> a.equals(b) ? 0 : "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b));
            for (int i = 0; i < adapter.datas.size(); i++) {
                IndexableEntity item = adapter.datas.get(i);
                String field = item.getFieldIndexBy() == null ? "" : item.getFieldIndexBy();
                String pinyin;
                if (field.matches("^#[a-zA-Z]+#.+")) {
                    pinyin = field.substring(1, field.indexOf('#', 1)).toLowerCase(Locale.ROOT);
                    item.setFieldIndexBy(field.substring(field.indexOf('#', 1) + 1));
                } else {
                    pinyin = pinyin(field);
                }
                item.setFieldPinyinIndexBy(pinyin);
                String letter = pinyin.isEmpty() || pinyin.charAt(0) < 'a' || pinyin.charAt(0) > 'z' ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                List<Object[]> group = groups.get(letter);
                if (group == null) {
                    groups.put(letter, group = new ArrayList<>());
                }
                group.add(new Object[]{CONTENT, item, i, pinyin});
            }
            for (String letter : groups.keySet()) {
                List<Object[]> group = groups.get(letter);
                if (compareMode == MODE_ALL_LETTERS) {
                    Collections.sort(group, (a, b) -> ((String) a[3]).compareTo((String) b[3]));
                }
                // Title rows scroll away with their group here, whereas the library can pin the
                // current group's title at the top of the list while it scrolls.
                rows.add(new Object[]{TITLE, letter, -1});
                rows.addAll(group);
            }
        }
        recycler.getAdapter().notifyDataSetChanged();
    }

    /** Lower-case pinyin without tones or spaces ("烟台市" gives "yantaishi"). */
    private String pinyin(String text) {
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return toPinyin.transliterate(text).replaceAll("[^a-z0-9]", "");
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Object[] row = rows.get(position);
            final IndexableAdapter raw = adapter;
            if ((Integer) row[0] == TITLE) {
                raw.onBindTitleViewHolder(holder, (String) row[1]);
                return;
            }
            raw.onBindContentViewHolder(holder, (IndexableEntity) row[1]);
            holder.itemView.setOnClickListener((Integer) row[0] == HEADER ? null : v -> {
                if (raw.contentClickListener != null) {
                    raw.contentClickListener.onItemClick(v, (Integer) row[2], holder.getAdapterPosition(), row[1]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }
    }
}
