package com.cynemex.yypassenger.module.custom.feedback;

/**
 * Injects FeedbackFragment; built by DaggerFeedbackComponent.builder().
 */
public interface FeedbackComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void inject(FeedbackFragment feedbackFragment);
}
