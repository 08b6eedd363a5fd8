package me.yokeyword.indexablerv;

/** Stand-in for indexablerv's IndexableEntity (the library is not served by a registry): an item the list groups by the pinyin of a field. */
public interface IndexableEntity {
    /** The text to index by; "#pinyin#text" gives the pinyin for a text with several readings. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
