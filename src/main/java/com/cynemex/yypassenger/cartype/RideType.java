/*
 * Used as a plain tag; it carries no codes or labels.
 */
package com.cynemex.yypassenger.cartype;

/**
 * 出行类型 （现在用车、预约用车、包车、接送机）
 */
public enum RideType {
    NOW, BOOKING, RENT, TRANSFER;
}
