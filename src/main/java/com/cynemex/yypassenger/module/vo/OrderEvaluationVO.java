/*
 * Holds an order's evaluation: its score, tag text and free-text content. createFrom copies these
 * from an OrderEvaluationEntity, and OrderVO's factory uses it to fill an order's comment when one
 * exists.
 */
package com.cynemex.yypassenger.module.vo;

import com.cynemex.yypassenger.data.entity.OrderEvaluationEntity;

public class OrderEvaluationVO {
	/** 评价分数 */
	private double score;
	/** 评价标签 */
	private String evaluateTag;
	/** 评价内容 */
	private String content;

	/**
	 * Copies the three fields directly. The score keeps whatever precision the entity returns.
	 */
	public static OrderEvaluationVO createFrom(OrderEvaluationEntity entity) {
		OrderEvaluationVO vo = new OrderEvaluationVO();
		vo.score = entity.getScore();
		vo.content = entity.getContent();
		vo.evaluateTag = entity.getEvaluateTag();
		return vo;
	}

	public String getContent() {
		return content;
	}

	public String getEvaluateTag() {
		return evaluateTag;
	}

	public double getScore() {
		return score;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEvaluateTag(String evaluateTag) {
		this.evaluateTag = evaluateTag;
	}

	public void setScore(double score) {
		this.score = score;
	}
}
