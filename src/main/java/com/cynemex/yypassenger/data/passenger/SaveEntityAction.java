/*
 * Turns a data source's setPassenger into an RxJava Action1, so each item of a passenger stream is
 * written into that source as it passes, as the remote branch of the repository's getPassenger
 * does.
 */
package com.cynemex.yypassenger.data.passenger;

import com.cynemex.yypassenger.data.entity.PassengerEntity;

import rx.functions.Action1;

final class SaveEntityAction implements Action1 {
    private final PassengerDataSource repository;

    private SaveEntityAction(PassengerDataSource repository){
        this.repository = repository;
    }

    static Action1 create(PassengerDataSource repository){
        return new SaveEntityAction(repository);
    }

    @Override
    public void call(Object t) {
        // Each item is cast to PassengerEntity, so any other type throws ClassCastException inside
        // the stream.
        repository.setPassenger((PassengerEntity) t);
    }
}
