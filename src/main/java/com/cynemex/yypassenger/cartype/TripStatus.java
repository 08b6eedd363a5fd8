/*
 * Maps trip codes 2 to 5 to statuses with Chinese labels; any other code, including 0 and 1, gives
 * null from fromCode.
 */
package com.cynemex.yypassenger.cartype;

/**
 * 行程状态，由状态码决定
 */
public enum TripStatus {
    ON_GOING("行程中"),
	PAYING("待支付"),
    COMPLETED("已完成"),
    CANCELED("已关闭");

	static public TripStatus fromCode(int code) {
		switch (code) {
			case 2 :return ON_GOING;
			case 3 :return PAYING;
			case 4: return COMPLETED;
			case 5: return CANCELED;
			default: return null;
		}

	}

    private String label;
    TripStatus(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
