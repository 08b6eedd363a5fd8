/*
 * Drives the address-picking screen. onStart fills it with recent addresses, a title line, the
 * saved home and company addresses for a logged-in user, and a limit value. searchAddress replaces
 * the list with POI results or history, and selectAddress stores the chosen address according to
 * its AddressType and reports back through showAddressEntity. State set beforehand through
 * setKeyword and setCityCode changes what onStart shows and which city the carpool check uses, so
 * those setters must run before onStart and selectAddress to take effect.
 */
package com.cynemex.yypassenger.module.selectaddress;

import android.text.TextUtils;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.cynemex.yypassenger.data.limit.LimitRepository;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;
import com.cynemex.yypassenger.module.vo.AddressVO;
import com.cynemex.yypassenger.module.vo.LimitVO;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SelectAddressPresenter extends BasePresenter {


    /**
     * Used only for keyword POI search in searchAddress.
     */
    private final AMapManager addressRepository;
    /**
     * Read only for isLoggedIn, which gates loading the home and company addresses.
     */
    private final PassengerRepository userRepository4;
    /**
     * Backs the history, city name, home and company addresses, and the chosen start and
     * destination.
     */
    private final AddressRepositoryImpl locationRepository;
    /**
     * Supplies the limit shown through showLimit.
     */
    private final LimitRepository carpoolRepository;
    /**
     * Runs matchPointByArea for carpool origins and destinations.
     */
    private final CarpoolRepository cityRepository;
    private SelectAddressContract.View2 view;
    /**
     * Set through setKeyword; when non-empty, onStart shows it in place of the located city name.
     */
    private String keyword;
    /**
     * Set through setCityCode and read only by the carpool area check; searchAddress takes its own
     * cityCode argument, which shadows this field.
     */
    private String cityCode;

    public SelectAddressPresenter(
            AMapManager addressRepository,
            PassengerRepository userRepository5,
            AddressRepositoryImpl locationRepository,
            LimitRepository carpoolRepository,
            SelectAddressContract.View2 view, CarpoolRepository cityRepository) {
        this.addressRepository = addressRepository;
        this.userRepository4 = userRepository5;
        this.locationRepository = locationRepository;
        this.carpoolRepository = carpoolRepository;
        this.cityRepository = cityRepository;
        this.view = view;
    }

    /**
     * With a null keyword, searchAddress falls back to address history, so an active presenter
     * starts on the recent list. The home and company lookups turn an empty result into an error,
     * so the view receives null rather than no callback at all. Limit errors are only logged.
     */
    @Override
    public void onStart() {
        if(active) {
            searchAddress(null, null);
        }

            // Example: after setKeyword("airport") the view shows that text. With keyword null or
            // "", the city name from getCityName is shown instead, or locate_error on failure.
            if (!TextUtils.isEmpty(keyword)) {
                view.showMessage(keyword, true);

            } else {

                subscriptions.add(
                        locationRepository
                                .getCityName()
                                .compose(RxSchedulers.<String>debounce())
                                .subscribe(s -> {
                                                    view.showMessage(s, true);
                                                },
                                        e -> {
                                            handleError(e, R.string.locate_error, view);
                                        }));



        }

        if (userRepository4.isLoggedIn()) {
            subscriptions.add(locationRepository.getHomeAddress()
                    .switchIfEmpty(Observable.error(new Throwable("data is null")))
                    .compose(RxSchedulers.<AddressEntity>debounce())
                    .subscribe(addressEntity -> view.showAddress(AddressVO.createFrom(addressEntity)),
                            throwable -> {
                                view.showAddress(null);
                            }));
            subscriptions.add(locationRepository.getCompanyAddress()
                    .switchIfEmpty(Observable.error(new Throwable("data is null")))
                    .compose(RxSchedulers.<AddressEntity>debounce())
                    .subscribe(addressEntity -> view.showCommonAddress(AddressVO.createFrom(addressEntity)),
                            throwable -> {
                                view.showCommonAddress(null);
                            }));
        }
        subscriptions.add(carpoolRepository.getLimit(false)
                .compose(RxSchedulers.debounce())
                .map(LimitVO::createFrom)
                .subscribe(limitVO -> {
                            view.showLimit(limitVO);
                        },
                        com.socks.logger.Logger::error));


    }


    /**
     * ORIGIN and DESTINATION also pass through updateAddress, while the _NO_COMMON variants only
     * set the start or destination. showAddressEntity(null) signals that an origin or destination
     * was accepted; HOME and COMPANY instead pass the entity returned by the save.
     */
    public void selectAddress(AddressType addressType, AddressVO addressVO)  {
        Observable observable = null;
        switch (addressType) {
            case ORIGIN:
                // carpool addresses must lie inside the service area
                if (view.getServiceType() == CarType.CARPOOL) {
                    // Uses the cityCode field, so setCityCode must run first; if it was never set,
                    // null is sent. Nothing is stored until the match returns, and a failed match
                    // shows a toast and leaves the start address unchanged.
                    observable = cityRepository.matchPointByArea(addressVO.getLat(),addressVO.getLng(),cityCode)
                            .compose(RxSchedulers.debounce());
                    observable.subscribe((rx.functions.Action1<CarpoolPointMatchedByAreaSiteCheckEntity>) carpoolPointMatchedByAreaSiteCheckEntity -> {
                        if (carpoolPointMatchedByAreaSiteCheckEntity.getIsMatchOk()) {
                            locationRepository.setStartAddress(addressVO.toEntity());
                            locationRepository.updateAddress(addressVO.toEntity());
                            view.showAddressEntity(null);
                        } else {
                            view.showToast("该地址不在该区域范围，请重新选择！");
                        }
                    }, (rx.functions.Action1<Throwable>) throwable -> {
                        handleError(throwable, R.string.network_error, view);
                    });
                } else {
                    locationRepository.setStartAddress(addressVO.toEntity());
                    locationRepository.updateAddress(addressVO.toEntity());
                    view.showAddressEntity(null);
                }


                break;
            case DESTINATION:
                // Same area check as ORIGIN, but a match sets the destination.
                if (view.getServiceType() == CarType.CARPOOL) {
                    observable = cityRepository.matchPointByArea(addressVO.getLat(),addressVO.getLng(),cityCode).compose(RxSchedulers.debounce());

                    observable.subscribe((rx.functions.Action1<CarpoolPointMatchedByAreaSiteCheckEntity>) carpoolPointMatchedByAreaSiteCheckEntity -> {
                        if (carpoolPointMatchedByAreaSiteCheckEntity.getIsMatchOk()) {
                            locationRepository.setDestination(addressVO.toEntity());
                            locationRepository.updateAddress(addressVO.toEntity());
                            view.showAddressEntity(null);
                        } else {
                            view.showToast("该地址不在该区域范围，请重新选择！");
                        }
                    }, (rx.functions.Action1<Throwable>) throwable -> {
                        handleError(throwable, R.string.network_error, view);
                    });
                } else {
                    locationRepository.setDestination(addressVO.toEntity());
                    locationRepository.updateAddress(addressVO.toEntity());
                    view.showAddressEntity(null);
                }
                break;
            case ORIGIN_NO_COMMON:
                locationRepository.setStartAddress(addressVO.toEntity());
                view.showAddressEntity(null);
                break;
            case DEST_NO_COMMON:
                locationRepository.setDestination(addressVO.toEntity());
                view.showAddressEntity(null);
                break;
            case HOME:
                // The view gets the entity the save emits, not the one passed in; errors report
                // network_error.
                observable = locationRepository.saveHomeAddress(addressVO.toEntity()).compose(RxSchedulers.debounce());
                subscriptions.add(observable.subscribe((rx.functions.Action1<AddressEntity>) addressEntity -> {
                            view.showAddressEntity(addressEntity);
                        },
                        (rx.functions.Action1<Throwable>) throwable -> {
                            handleError(throwable, R.string.network_error, view);
                        }));
                break;
            case COMPANY:
                observable = locationRepository.saveCompanyAddress(addressVO.toEntity()).compose(RxSchedulers.debounce());
                subscriptions.add(observable.subscribe((rx.functions.Action1<AddressEntity>) addressEntity -> {
                            view.showAddressEntity(addressEntity);
                        },
                        (rx.functions.Action1<Throwable>) throwable -> {
                            handleError(throwable, R.string.network_error, view);
                        }));

                break;

        }

    }

    /**
     * Only read by onStart; it does not trigger a search.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both load history. For example,
     * searchAddress("mall", "010") calls searchPoi, while searchAddress("", "010") ignores the
     * city code. Entities are mapped one by one to AddressVO and gathered again by toList, so the
     * view gets a single showAddressList call. The search box loading flag is raised on subscribe
     * and cleared, together with the loading view, on unsubscribe, which follows completion, error
     * or teardown.
     */
    public void searchAddress(String keyword, String cityCode) {
        Observable<List<AddressEntity>> observable;
        if(!TextUtils.isEmpty(keyword)) {
            observable =addressRepository.searchPoi(keyword, cityCode);
        }
        else
        {
            observable = locationRepository.getAddressHistory();
        }
        subscriptions.add(
                observable
                        .flatMapIterable(list -> list)
                        .map(AddressVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.debounce())
                        .doOnSubscribe(() -> {
                            view.setLoading(true);
                        })
                        .doOnUnsubscribe(() -> {
                            view.setLoading(false);
                            view.showLoadingView(false);
                        }).subscribe(
                        list -> {
                            view.showAddressList(list);
                        },
                        e -> {
                            handleError(e, R.string.search_address_error, view);
                        }));
    }

    /**
     * Only delegates to BasePresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must be called before selectAddress for carpool area checks to use this city.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Clears through the repository only; no view callback is made here.
     */
    public void clearRecent() {
        locationRepository.clearHomeAndCompany();
    }
}
