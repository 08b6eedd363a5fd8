package com.cynemex.yypassenger.common;

import com.cynemex.base.BaseFragment;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.login.LoginActivity;

/**
 * Fragment base with logout; userRepository must be injected before logout is called.
 */
public abstract class AuthBaseFragment extends BaseFragment {

    PassengerRepository userRepository;

    public void logout() {
        userRepository.clear();
        LoginActivity.start(getContext());
    }

    /**
     * A page of the home screen's pager runs only while it is the page in view: the pager keeps
     * its neighbours resumed, and they would answer the same order events.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isResumed() && isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && isVisibleToUser) {
            onResume();
        } else if (changed) {
            onPause();
        }
    }
}
