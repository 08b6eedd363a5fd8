package com.cynemex.yypassenger.event;

/**
 * Event between the screens and SocketService: requests to the socket (1 log in, 2 disconnect,
 * 301/302 locations, 501 current order) and what the socket received (101-104 pushes, 201
 * locations, 400 banned), with up to two payloads.
 */
public class SocketEvent extends BaseMessage {
    /**
     * For codes with no payload; codes that carry data use the overloads below.
     */
    public SocketEvent(int code) {
        super(code);
    }

    /**
     * first and second are untyped; receivers must cast them by code.
     */
    public SocketEvent(int code, Object first) {
        super(code, first);
    }

    public SocketEvent(int code, Object first, Object second) {
        super(code, first, second);
    }
}
