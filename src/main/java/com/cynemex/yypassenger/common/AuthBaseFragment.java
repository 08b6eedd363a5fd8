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
}
