/*
 * Message carrying a code and one value in first; second and third are null.
 */
package com.cynemex.yypassenger.event;

public class ValueMessage extends BaseMessage {
    public ValueMessage(int code, Object value) {
        super(code, value);
    }
}
