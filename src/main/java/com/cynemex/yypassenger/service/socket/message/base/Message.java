package com.cynemex.yypassenger.service.socket.message.base;

/**
 * One socket message as JSON (fastjson): the {@code type} field says which message it is, so a
 * receiver first parses any text as a Message, reads the type, then parses the text again as that
 * type's class. Every message may carry the sender's clientUuid and appid.
 */
public class Message {

    /** The message kinds of the socket protocol. */
    public enum Type {
        /**
         * The constant names are what goes out as the type value; renaming one stops the other
         * side from recognising that message.
         */
        LOGIN, LOGIN_RESPONSE, HEART_BEAT, PUSH, PUSH_RESPONSE, SEND_LOCATION,
        GET_LOCATION, GET_LOCATION_RESPONSE, GET_LOCATION_ORDER, GET_LOCATION_ORDER_RESPONSE
    }

    private Type type;
    private String clientUuid;
    private String appid;

    /**
     * Lets a receiver parse any text as a plain Message to read its type; type stays null when the
     * text has none.
     */
    public Message() {
    }

    /**
     * Protected so each subclass fixes its own type.
     */
    protected Message(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
