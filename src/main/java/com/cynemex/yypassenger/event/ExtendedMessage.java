/*
 * Message type that exposes every BaseMessage constructor, so it can carry a code with zero to
 * three values. Unused slots stay null.
 */
package com.cynemex.yypassenger.event;

public class ExtendedMessage extends BaseMessage {

    public ExtendedMessage(int code) {
        super(code);
    }

    public ExtendedMessage(int code, Object value) {
        super(code, value);
    }

    public ExtendedMessage(int code, Object first, Object second) {
        super(code, first, second);
    }

    public ExtendedMessage(int code, Object first, Object second, Object third) {
        super(code, first, second, third);
    }

}
