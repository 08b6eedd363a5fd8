package com.cynemex.yypassenger.data.entity;

/**
 * Whether the invite-a-friend activity is open in the city.
 */
public class InvitationEntity {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
