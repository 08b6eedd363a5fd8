/*
 * Holds the fragment that acts as the feedback view, so the component's view provider can pass it
 * to the presenter.
 */
package com.cynemex.yypassenger.module.custom.feedback;

public class FeedbackModule {
    private FeedbackContract.View view;

    public FeedbackModule(FeedbackContract.View view) {
        this.view = view;
    }

    FeedbackContract.View getView() {
        return view;
    }
}
