/*
 * Builds the acknowledgement for one push. An incoming PUSH_RESPONSE text is parsed into this
 * class through the no-argument constructor and the setters, while the three-argument constructor
 * builds one that is ready to send.
 */
package com.cynemex.yypassenger.service.socket.message;

import com.cynemex.yypassenger.service.socket.message.base.Message;

/** Acknowledges the push with pushUuid; msg may say why it was not handled. */
public class PushResponseMessage extends Message {

    private String pushUuid;
    private boolean success;
    private String msg;

    /**
     * Leaves pushUuid and msg null and success false until the JSON parser fills them, but the
     * type is already PUSH_RESPONSE.
     */
    public PushResponseMessage() {
        super(Type.PUSH_RESPONSE);
    }

    public PushResponseMessage(String pushUuid, boolean success, String msg) {
        super(Type.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
