package com.cynemex.yypassenger.module.custom.feedback;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.module.vo.FeedbackVO;

/**
 * Description: 意见反馈
 */

public class FeedbackPresenter extends BasePresenter{
    private FeedbackRepository repository;
    private FeedbackContract.View view;

    /**
     * Starts at 1. Both loads always request page 1, whatever this holds.
     */
    private int page=1;

    /**
     * Built by FeedbackPresenter_Factory; its inherited fields are injected only after this
     * returns.
     */
    public FeedbackPresenter(FeedbackContract.View view, FeedbackRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        // Runs on every resume. Loading is shown until the request ends, and errors show
        // network_error through handleError.
        subscriptions.a(repository.getFeedbacks(1)
                .d(feedbackList -> feedbackList)
                .e(detailsVO -> FeedbackVO.createFrom(detailsVO))
                .g()
                .a(RxSchedulers.debounce())
                .a(() -> {view.showLoading(false);})
                .c(() -> view.hideLoading())
                .c(() ->page++)
                .a(feedbackVOS -> {
                    view.showFeedbacks(feedbackVOS);
                },throwable -> {
                    handleError(throwable, R.string.network_error, view);
                }));

    }

    public void submitFeedback(String content){
        // On success, the view's onSubmitSuccess triggers a reload. A failure shows network_error
        // and the list is not reloaded.
        subscriptions.a(repository.getFeedbackDetail(content)
                .a(RxSchedulers.debounce())
                .a(() -> {view.showLoading(false);})
                .c(() -> view.hideLoading())
                .a(s -> {
                    view.onSubmitSuccess();
                },throwable -> {
                    handleError(throwable, R.string.network_error, view);
                }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refresh() {
        // Same request as onStart; it runs after a submit so the new entry is listed.
        subscriptions.a(repository.getFeedbacks(1)
                .d(tripVOS -> tripVOS)
                .e(feedbackVo -> FeedbackVO.createFrom(feedbackVo))
                .g()
                .a(RxSchedulers.debounce())
                .a(() -> {view.showLoading(false);})
                .c(() -> view.hideLoading())
                .c(() ->page++)
                .a(feedbackVOS -> {
                    view.showFeedbacks(feedbackVOS);
                },throwable -> {
                    handleError(throwable, R.string.network_error, view);
                }));

    }
}
