/*
 * Loads airports for a city and the limit settings, pushes both into a View2, and stores the
 * user's pick as origin or destination. setCity has to be called before onStart, because the
 * search reads the city field at the moment onStart runs. onStart builds two RxJava chains and
 * adds their subscriptions to the inherited subscriptions collection. The fragment calls onStart
 * from onResume and onDestroy from onPause.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.LimitVO;

public class AirportPresenter extends BasePresenter {

    private final AirportContract.View2 view;
    private final AddressRepositoryImpl addressRepository;
    private final LimitRepository limitRepository;
    /**
     * Set through setCity from the fragment's arguments and null until then. Whatever it holds
     * when onStart runs is what gets searched.
     */
    private String city;

    public AirportPresenter(AirportContract.View2 view, AddressRepositoryImpl addressRepository, LimitRepository limitRepository) {

        this.view = view;
        this.addressRepository = addressRepository;
        this.limitRepository = limitRepository;
    }

    @Override
    public void onStart() {
        // The airport search runs only when the inherited active flag is set; the limit request
        // below runs either way.
        if (active) {
            // The repository list is flattened into single items, each mapped to an AddressVO,
            // then gathered again with toList so the view gets one list per search. Loading is
            // shown on subscribe and hidden on unsubscribe, and errors go to handleError with the
            // search_address_error message.
            subscriptions.add(
                    addressRepository.searchAirports(city)
                            .flatMapIterable(list -> list)
                            .map(AddressVO::createFrom)
                            .toList()
                            .compose(RxSchedulers.debounce())
                            .doOnSubscribe(() -> view.showLoadingView(true))
                            .doOnUnsubscribe(HideLoadingAction.create(view))
                            .subscribe(AddressesAction.create(view),
                                    e -> handleError(e, R.string.search_address_error, view))
            );
        }
        // The limit is fetched with getLimit(false), mapped to a LimitVO and passed to showLimit;
        // failures are only logged.
        subscriptions.add(
                limitRepository.getLimit(false)
                        .compose(RxSchedulers.debounce())
                        .map(LimitVO::createFrom)
                        .subscribe(LimitAction.create(view), com.socks.logger.Logger::error));
    }

    public void select(AddressType type, AddressVO vo) {
        // Only ORIGIN_PICK and DEST_SEND store anything; any other AddressType leaves both
        // repository addresses untouched.
        switch (type) {
            case ORIGIN_PICK:
                addressRepository.setOrigin(vo.toEntity());
                break;
            case DEST_SEND:
                addressRepository.setDestination(vo.toEntity());
                break;
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
