package com.cynemex.network;

/**
 * A server answer whose envelope code is not 200: the code, the server's message and the
 * envelope's data as JSON text (null when there was none).
 */
public class RequestError extends RuntimeException {

    private final int errCode;
    private final String data;

    /**
     * message is the envelope's msg and may be null when the server sent none.
     */
    public RequestError(int errCode, String message, String data) {
        super(message);
        this.errCode = errCode;
        this.data = data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getData() {
        return data;
    }
}
