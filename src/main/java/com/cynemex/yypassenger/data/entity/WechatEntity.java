package com.cynemex.yypassenger.data.entity;

/**
 * The server's WeChat pay order for an order, handed as a whole to WechatManager; no screen reads
 * its fields.
 */
public class WechatEntity {
}
