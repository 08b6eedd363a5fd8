/*
 * Base for presenters: it turns request failures into messages for the user and signs the user out
 * for the codes that end a session. Subclasses add their Rx subscriptions to subscriptions and
 * call handleError from their error callbacks. onDestroy clears active and unsubscribes them all.
 * BasePresenterMembersInjector fills in the two repositories.
 */
package com.cynemex.yypassenger.common;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cynemex.network.RequestError;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public abstract class BasePresenter {

    OrderFlowManager dataRepository;

    PassengerRepository userRepository;

    /**
     * Becomes false in onDestroy and is never set back to true here.
     */
    protected boolean active = true;

    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public void onStart() {
    }

    protected void handleError(Throwable e, @StringRes int message, BaseView view) {
        com.socks.logger.Logger.error(e);
        // The fallback message is shown only when handleRequestError has not already shown one.
        if (!handleRequestError(e, view)) {
            view.showToast(message);
        }
    }

    protected boolean handleRequestError(Throwable e, BaseView view) {
        Throwable t = e;
        // Walks to the innermost cause, because the RequestError may arrive wrapped in other
        // exceptions.
        while (t.getCause() != null) {
            t = t.getCause();
        }
        if (t instanceof RequestError) {
            if (!TextUtils.isEmpty(t.getMessage()))
                view.showToast(t.getMessage());
            else
                com.socks.logger.Logger.error("message is null");
            com.socks.logger.Logger.error(e.getMessage());
            switch (((RequestError) t).getErrCode()) {
                // Codes 10010 to 10012 end the session; there is no break, so the block falls into
                // default and still returns true.
                case 10010:
                case 10011:
                case 10012: {
                    // end the user's session and leave the current screen
                    view.showLoadingView(false);
                    Activity activity = null;
                    if (view instanceof Activity) {
                        activity = (Activity) view;
                    } else if (view instanceof Fragment) {
                        activity = ((Fragment) view).getActivity();
                    }

                    if (activity != null) {
                        // This compares the exact class name: on MainActivity the order flow is
                        // reset to home instead of the screen closing, and any other activity,
                        // including a subclass, is finished.
                        if ("com.cynemex.yypassenger.module.home.MainActivity".equals(activity.getClass().getName())) {
                            dataRepository.resetToHome();
                        } else {
                            activity.finish();
                        }
                    }

                    userRepository.clear();
                    userRepository.clearHistory();
                }
                default:
                    // Every RequestError counts as handled, whatever its code.
                    return true;
            }
        } else if ("timeout".equals(e.getMessage())) {
            view.showToast(R.string.network_timeout);
            com.socks.logger.Logger.error(R.string.network_timeout);
            return true;
        }
        return false;
    }

    public void onDestroy() {
        active = false;
        // clear() unsubscribes everything that was added and leaves the composite usable again.
        subscriptions.clear();
    }
}
