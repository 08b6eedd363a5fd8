package standin.server;

/**
 * STAND-IN backend (see BackendServer): a refused request, answered as the envelope
 * {"code": code, "msg": message, "data": data}.
 */
final class ApiError extends RuntimeException {

    /** Invalid input the app itself should have prevented (the message says what). */
    static final int BAD_REQUEST = 400;

    final int code;
    final Object data;

    ApiError(int code, String message) {
        this(code, message, null);
    }

    ApiError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
