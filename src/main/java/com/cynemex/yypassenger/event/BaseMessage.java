/*
 * Immutable event payload: an integer code plus up to three positional values, with any unset slot
 * left null. The constructors fill the slots left to right, so a message built with two values has
 * first and second set and third null.
 */
package com.cynemex.yypassenger.event;

public abstract class BaseMessage {

    public final int code;
    public final Object first, second, third;

    public BaseMessage(int code) {
        this.code = code;
        this.first = this.second = this.third = null;
    }

    public BaseMessage(int code, Object value) {
        this.code = code;
        this.first = value;
        this.second = this.third = null;
    }

    public BaseMessage(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = null;
    }

    public BaseMessage(int code, Object first, Object second, Object third) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
