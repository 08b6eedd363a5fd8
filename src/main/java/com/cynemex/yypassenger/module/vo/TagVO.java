/*
 * Holds one evaluation tag with its star level, type, name and count, plus a selection flag for
 * the UI. createFrom copies the four data fields from a TagEntity, while the selected flag exists
 * only here and is changed through setSelected.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.TagEntity;

public class TagVO {
	private int star;
	private int tagType;
	private int tagCount;
	private String tagName;
	/** 标识是否被选中 */
	private boolean selected;

	/**
	 * Copies star, type, name and count. selected is not set, so every new tag starts unselected.
	 */
	public static TagVO createFrom(TagEntity entity) {
		TagVO vo = new TagVO();
		vo.star = entity.getStar();
		vo.tagType = entity.getTagType();
		vo.tagName = entity.getTagName();
		vo.tagCount = entity.getTagCount();
		return vo;
	}

	public int getStar() {
		return star;
	}

	public int getTagCount() {
		return tagCount;
	}

	public String getTagName() {
		return tagName;
	}

	public int getTagType() {
		return tagType;
	}

	/**
	 * Reports the flag last set by setSelected, or false if it was never set.
	 */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setTagCount(int tagCount) {
		this.tagCount = tagCount;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setTagType(int tagType) {
		this.tagType = tagType;
	}

}
