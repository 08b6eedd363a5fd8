/*
 * Saves each emitted switch configuration through the repository given to create. It serves as the
 * success callback in LaunchActivity.loadSwitchConfig.
 */
package com.cynemex.yypassenger.module.launch;

import com.cynemex.yypassenger.data.entity.SwitchConfigEntity;

import rx.functions.Action1;

final class SwitchConfigAction implements Action1 {

    private final com.cynemex.yypassenger.data.limit.LimitRepository switchRepo;

    private SwitchConfigAction(com.cynemex.yypassenger.data.limit.LimitRepository switchRepo) {
        this.switchRepo = switchRepo;
    }

    static Action1 create(com.cynemex.yypassenger.data.limit.LimitRepository switchRepo) {
        return new SwitchConfigAction(switchRepo);
    }

    @Override
    public void call(Object entity) {
        // The raw Action1 passes in an Object, so any value that is not a SwitchConfigEntity fails
        // here with ClassCastException.
        switchRepo.saveSwitchConfig((SwitchConfigEntity) entity);
    }
}
