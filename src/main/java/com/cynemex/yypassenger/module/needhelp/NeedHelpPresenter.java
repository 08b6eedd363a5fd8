/*
 * Loads and submits an order's complaint and loads complaint tags, reporting results to the view.
 * Each request is added to the subscriptions kept by the base presenter, and any failure goes to
 * handleError with the network error text.
 */
package com.cynemex.yypassenger.module.needhelp;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.module.vo.CommentVO;
import com.cynemex.yypassenger.module.vo.TagVO;

public class NeedHelpPresenter extends BasePresenter {
  private FeedbackRepository tagRepository;
  
  private OrderRepository commentRepository;
  
  private NeedHelpContract.NeedHelpView view;
  
  public NeedHelpPresenter(NeedHelpContract.NeedHelpView view, FeedbackRepository tagRepository, OrderRepository commentRepository) {
    this.view = view;
    this.tagRepository = tagRepository;
    this.commentRepository = commentRepository;
  }
  
  @Override
  public void onStart() {}
  
  public void loadComplaint(String orderId) {
    // The raw comment is converted to a CommentVO before the view decides what to show from its
    // status.
    this.subscriptions.add(this.commentRepository.getComment(orderId).compose(RxSchedulers.debounce()).subscribe(comment -> this.view.showComplaintStatus(CommentVO.createFrom(comment)), e -> handleError(e, R.string.network_error, this.view)));
  }
  
  public void submitComplaint(String orderId, String contents) {
    // On success the view gets back the same contents string that was sent.
    this.subscriptions.add(this.commentRepository.addComplaint(orderId, contents).compose(RxSchedulers.debounce()).subscribe(o -> this.view.showComplaintSubmitted(contents), e -> handleError(e, R.string.network_error, this.view)));
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  public void loadTags() {
    // Flattens the tag list, converts each entry to a TagVO and gathers them back into one list,
    // showing the loading view from subscription until it ends.
    this.subscriptions.add(this.tagRepository.getHotTags().flatMapIterable(list -> list).map(TagVO::createFrom).toList().compose(RxSchedulers.debounce()).doOnSubscribe(() -> this.view.showLoadingView(true)).doOnUnsubscribe(() -> this.view.showLoadingView(false)).subscribe(tags -> this.view.showTags(tags), e -> handleError(e, R.string.network_error, this.view)));
  }
}
