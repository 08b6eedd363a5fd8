package com.cynemex.yypassenger.module.person;

import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.PassengerEntity;

/**
 * The profile screen that PersonPresenter drives.
 */
public interface PersonView extends BaseView<Object> {

    /**
     * Shows the passenger's current profile.
     */
    void showPassenger(PassengerEntity entity);

    /** The avatar upload returned this URL; the profile save follows. */
    void onAvatarUploaded(String path);

    /**
     * The profile save has finished.
     */
    void onSaveSuccess();
}
