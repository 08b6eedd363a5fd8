/*
 * Loads what the change-address view shows. onStart requests the city name and the passenger's
 * saved addresses, converts each address response to an AddressVO and hands the results to the
 * view. Both subscriptions are added to the inherited subscriptions list.
 */
package com.cynemex.yypassenger.module.setting.changeaddress;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.socks.logger.Logger;

import javax.inject.Inject;

public class ChangeAddressPresenter extends BasePresenter {
    private ChangeAddressContract.ChangeAddressView view;
    private AddressRepositoryImpl addressSource;
    private PassengerRepository addressRepository;

    @Inject
    public ChangeAddressPresenter(ChangeAddressContract.ChangeAddressView view, AddressRepositoryImpl addressSource, PassengerRepository addressRepository) {
        this.view = view;
        this.addressSource = addressSource;
        this.addressRepository = addressRepository;
    }

    @Override
    public void onStart() {
        // The city request runs only while the inherited active flag is set, but the address
        // search below is sent either way.
        if (active)subscriptions.add(addressSource.getCityName().compose(RxSchedulers.applySchedulers()).subscribe(entity -> {
            view.setCity(entity);
        }, Logger::error));
        subscriptions.add(addressSource.searchAddresses(addressRepository.getPassengerUuid())
                .flatMapIterable(addressResponse -> addressResponse)
                .map(AddressVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(locationVOs -> {
                    // Type 0 goes to home and every other type to company, so when several share a
                    // type the last one wins. For example, types [0, 1, 0] show the third address
                    // as home and the second as company. An empty list leaves both labels
                    // unchanged.
                    for (int i = 0; i < locationVOs.size(); i++) {
                        if (locationVOs.get(i).getType() == 0) {
                            view.showHomeAddress(locationVOs.get(i));
                        }else
                            view.showCompanyAddress(locationVOs.get(i));
                    }

                }, throwable -> {
                    // On any error both labels are cleared.
                    view.showHomeAddress( null);
                    view.showCompanyAddress( null);
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
