/*
 * Loads and submits feedback for the view. onStart and refresh run the same pipeline: fetch page 1
 * from the repository, convert each item with FeedbackVO.createFrom, collect the results into one
 * list and pass it to showFeedbacks. submitFeedback sends the text and calls onSubmitSuccess when
 * the repository emits. Every subscription goes into the inherited subscriptions set, and errors
 * go to handleError with the network error message.
 */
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

    private int page=1;

    public FeedbackPresenter(FeedbackContract.View view, FeedbackRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        // flatMapIterable and toList split the fetched list and rebuild it after conversion, so
        // showFeedbacks gets exactly one list per load, and an empty result gives an empty list.
        subscriptions.add(repository.getFeedbacks(1)
                .flatMapIterable(feedbackList -> feedbackList)
                .map(detailsVO -> FeedbackVO.createFrom(detailsVO))
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {view.showLoadingView(true);})
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .doOnUnsubscribe(() ->page++)
                .subscribe(feedbackVOS -> {
                    view.showFeedbacks(feedbackVOS);
                },throwable -> {
                    handleError(throwable, R.string.network_error, view);
                }));

    }

    public void submitFeedback(String content){
        // getFeedbackDetail is the call that sends the content; the value it emits is not used
        // beyond triggering onSubmitSuccess.
        subscriptions.add(repository.getFeedbackDetail(content)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {view.showLoadingView(true);})
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(s -> {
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
        // The same pipeline as onStart; the fragment calls this after a successful submission.
        subscriptions.add(repository.getFeedbacks(1)
                .flatMapIterable(tripVOS -> tripVOS)
                .map(feedbackVo -> FeedbackVO.createFrom(feedbackVo))
                .toList()
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> {view.showLoadingView(true);})
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .doOnUnsubscribe(() ->page++)
                .subscribe(feedbackVOS -> {
                    view.showFeedbacks(feedbackVOS);
                },throwable -> {
                    handleError(throwable, R.string.network_error, view);
                }));

    }
}
