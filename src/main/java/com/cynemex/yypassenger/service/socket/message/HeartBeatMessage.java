package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/** Sent when the socket has been silent; the server answers with one of its own. */
public class HeartBeatMessage extends Message {

    public HeartBeatMessage() {
        super(Type.HEART_BEAT);
    }

    /**
     * clientUuid is set through Message's setter; the no-argument form leaves it unset.
     */
    public HeartBeatMessage(String clientUuid) {
        super(Type.HEART_BEAT);
        setClientUuid(clientUuid);
    }
}
