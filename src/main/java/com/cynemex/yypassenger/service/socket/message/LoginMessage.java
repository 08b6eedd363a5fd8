package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * Sent right after the socket opens: who logs in (from) and with which session token; the server
 * answers with a {@link LoginResponseMessage}.
 */
public class LoginMessage extends Message {

    /** Which app the login comes from. */
    public enum From {
        PASSENGER, DRIVER
    }

    private From from;
    private String token;

    public LoginMessage() {
        super(Type.LOGIN);
    }

    /**
     * token is not set here and stays null until setToken supplies it.
     */
    public LoginMessage(From from) {
        super(Type.LOGIN);
        this.from = from;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
