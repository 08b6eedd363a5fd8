/*
 * Message carrying only a code; its three value slots are all null.
 */
package com.cynemex.yypassenger.event;

public class CodeMessage extends BaseMessage {
    public CodeMessage(int code) {
        super(code);
    }
}
