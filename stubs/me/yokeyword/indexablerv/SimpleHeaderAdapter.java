package me.yokeyword.indexablerv;

import java.util.List;

/** Stand-in for indexablerv's SimpleHeaderAdapter (the library is not served by a registry): fixed items shown above the index, in the adapter's item rows, under their own title (none when null). */
public class SimpleHeaderAdapter<T extends IndexableEntity> {
    final IndexableAdapter<T> adapter;
    final String index, indexTitle;
    final List<T> datas;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }
}
