/*
 * Drives the person screen over PassengerRepository. onStart loads the passenger into the view,
 * savePerson sends the edited map, and uploadAvatar hands the uploaded URL to the view for the
 * follow-up save. Each request's subscription is added to the inherited subscriptions collection.
 * Errors go through handleError with a message for the view, except upload errors, which are only
 * logged.
 */
package com.cynemex.yypassenger.module.person;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import java.util.HashMap;

public class PersonPresenter extends BasePresenter {

    private PassengerRepository repository;
    private PersonView view;

    public PersonPresenter(PersonView view, PassengerRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        // Loads only while the inherited active flag is set. The loading view shows on subscribe
        // and hides on either completion or error, since doOnTerminate covers both.
        if (active) {
            subscriptions.add(
                    repository.getPassenger()
                            .compose(RxSchedulers.debounce())
                            .doOnSubscribe(() -> view.showLoadingView(true))
                            .doOnTerminate(() -> view.showLoadingView(false))
                            .subscribe(this::onPassengerLoaded, throwable -> handleError(throwable, R.string.network_error, view))
            );
        }
    }

    private void onPassengerLoaded(PassengerEntity entity) {
        view.showPassenger(entity);
    }

    public void savePerson(HashMap<String, Object> params) {
        subscriptions.add(
                repository.updatePassengerInfo(params)
                        .compose(RxSchedulers.debounce())
                        .subscribe(result -> {
                            view.onSaveSuccess();
                        }, throwable -> {
                            // A failed save shows the save-failed message; onSaveSuccess does not
                            // fire, so the screen stays open.
                            handleError(throwable, R.string.Save_failed_please_try_again, view);
                        })
        );
    }

    public void uploadAvatar(String avatarPath) {
        // On upload failure the error is only logged and nothing reaches the view, so the
        // follow-up save never starts.
        subscriptions.add(
                repository.uploadAvatar(avatarPath)
                    .compose(RxSchedulers.debounce())
                .subscribe(url -> {
                    com.socks.logger.Logger.info(url);
                    view.onAvatarUploaded(url);
                }, com.socks.logger.Logger::error)
        );

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
