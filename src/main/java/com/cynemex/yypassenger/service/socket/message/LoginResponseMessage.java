package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/** The server's answer to a {@link LoginMessage}: whether the token was accepted. */
public class LoginResponseMessage extends Message {

    /**
     * This stays false unless it is given or set.
     */
    private boolean success;

    public LoginResponseMessage() {
        super(Type.LOGIN_RESPONSE);
    }

    public LoginResponseMessage(boolean success) {
        super(Type.LOGIN_RESPONSE);
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
