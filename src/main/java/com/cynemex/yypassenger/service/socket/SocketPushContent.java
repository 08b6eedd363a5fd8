/*
 * Holds one push payload that fastjson fills by field name; getOrderId returns the order uuid from
 * data, or null when data is absent.
 */
package com.cynemex.yypassenger.service.socket;

public class SocketPushContent {
    public String appId;
    public Integer opCode;
    public String to;
    public Boolean needJPush;
    public String pushUuid;
    public SocketData data;

    public String getOrderId() {
        if (data != null) {
            return data.getOrderUuid();
        }
        return null;
    }


}
