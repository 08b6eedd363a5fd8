package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/**
 * A push from the server. content is itself a JSON text: {appId, opCode, to, needJPush, pushUuid,
 * data{orderUuid, title, content}} (service.socket.SocketPushContent).
 */
public class PushMessage extends Message {

    /**
     * The inner JSON is kept as plain text; this class does not parse it.
     */
    private String content;

    public PushMessage() {
        super(Type.PUSH);
    }

    public PushMessage(String content) {
        super(Type.PUSH);
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
