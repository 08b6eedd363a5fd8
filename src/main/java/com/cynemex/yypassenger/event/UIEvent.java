package com.cynemex.yypassenger.event;

/**
 * Screen-flow event on the EventBus (open the menu, switch the page, stage changes...): a code
 * and at most one payload in first.
 */
public class UIEvent extends BaseMessage {
    public UIEvent(int code) {
        super(code);
    }

    /**
     * Only first exists; an event needing more must pack it into one object.
     */
    public UIEvent(int code, Object first) {
        super(code, first);
    }
}
