package com.cynemex.yypassenger.module.message;

/**
 * Supplies the message view to the component.
 */
public class MessageModule {
    /**
     * Holds the fragment passed in through the builder, which is what ties the presenter back to
     * that view.
     */
    private MessageContract.View2 view;

    public MessageModule(MessageContract.View2 view) {
        this.view = view;
    }

    MessageContract.View2 getView() {
        return view;
    }
}
