/*
 * Loads carpool lines for a selection screen, either near a coordinate or matching a keyword, and
 * records the line the user picks. Both loaders fetch a flat list from the carpool repository.
 * They show the view's loading indicator on subscribe and hide it when the stream ends by success
 * or error. They then regroup the result by city name into one wrapper entity per city, whose area
 * list holds that city's lines. Load errors go to the logger, not the view, while selectLine
 * writes into the carpool and address repositories and resets choices that depend on the picked
 * line.
 */
package com.cynemex.yypassenger.module.carpool.selectline;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.cartype.AddressType;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.carpool.CarpoolRepository;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.entity.CarpoolLineEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;

public class SelectLinePresenter extends BasePresenter {
    private final SelectLineContract.View2 view;
    private final CarpoolRepository lineRepository;
    private final AddressRepositoryImpl addressRepository;

    public SelectLinePresenter(SelectLineContract.View2 view, CarpoolRepository carpoolRepository,
                               AddressRepositoryImpl addressRepository) {
        this.view = view;
        this.lineRepository = carpoolRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void onStart() {
    }

    public void loadNearbyLines(double latitude, double longitude) {
        // Receives the per-city wrappers; it is created once per call and captured by the
        // subscriber, so every emission appends to the same list before it is shown.
        final List<CarpoolLineEntity> list = new ArrayList<CarpoolLineEntity>();
        lineRepository.getLinesNearby(latitude, longitude,0)
                .compose(RxSchedulers.<List<CarpoolLineEntity>>debounce())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingView(true);
                    }
                })
                .doOnTerminate(ViewHideAction.create(view))
                .subscribe(new Action1<List<CarpoolLineEntity>>() {
                    @Override
                    public void call(List<CarpoolLineEntity> carpoolLineEntities) {
                        // 按城市名分组线路
                        Map<String, List<CarpoolLineEntity>> map = new HashMap<String, List<CarpoolLineEntity>>();
                        // Groups by getCityName in a HashMap, so a null city name forms its own
                        // group. Example: lines A and C in city X and B in city Y give X→[A, C]
                        // and Y→[B].
                        for (CarpoolLineEntity entity : carpoolLineEntities) {
                            if (map.get(entity.getCityName()) == null) {
                                List<CarpoolLineEntity> list = new ArrayList<CarpoolLineEntity>();
                                list.add(entity);
                                map.put(entity.getCityName(), list);
                            } else {
                                map.get(entity.getCityName()).add(entity);
                            }
                        }
                        // Builds one wrapper per city whose areaList carries that city's lines;
                        // wrapper order follows HashMap iteration, not the order the repository
                        // returned.
                        for (String key : map.keySet()) {
                            CarpoolLineEntity lineEntity = new CarpoolLineEntity();
                            lineEntity.setCityName(key);
                            lineEntity.setAreaList(map.get(key));

                            list.add(lineEntity);
                        }
                        view.showLines(list);
                    }
                }, com.socks.logger.Logger::error);
    }

    /**
     * Caches the chosen line under its address type. Picking an origin also clears the start
     * address, the destination and the cached destination line, so nothing chosen against the
     * previous origin survives. Picking any other type clears only the destination address.
     */
    public void selectLine(AddressType type, CarpoolLineEntity lineEntity) {
        lineRepository.setCachedLine(type, lineEntity);
        if (type == AddressType.ORIGIN) {
            addressRepository.setStartAddress(null);
            addressRepository.setDestination(null);

            lineRepository.setCachedLine(AddressType.DESTINATION, null);
        } else {
            addressRepository.setDestination(null);
        }
    }

    public void searchLines(String keywords) {
        final List<CarpoolLineEntity> list = new ArrayList<CarpoolLineEntity>();
        // Same grouping and display as loadNearbyLines, but the lines come from a site keyword
        // search and the indicator is hidden by ViewCloseAction.
        lineRepository.getLinesBySite(keywords)
                .compose(RxSchedulers.<List<CarpoolLineEntity>>debounce())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingView(true);
                    }
                })
                .doOnTerminate(ViewCloseAction.create(view))
                .subscribe(new Action1<List<CarpoolLineEntity>>() {
                    @Override
                    public void call(List<CarpoolLineEntity> carpoolLineEntities) {
                        // 按城市名分组线路
                        Map<String, List<CarpoolLineEntity>> map = new HashMap<String, List<CarpoolLineEntity>>();
                        for (CarpoolLineEntity entity : carpoolLineEntities) {
                            if (map.get(entity.getCityName()) == null) {
                                List<CarpoolLineEntity> list = new ArrayList<CarpoolLineEntity>();
                                list.add(entity);
                                map.put(entity.getCityName(), list);
                            } else {
                                map.get(entity.getCityName()).add(entity);
                            }
                        }
                        for (String key : map.keySet()) {
                            CarpoolLineEntity lineEntity = new CarpoolLineEntity();
                            lineEntity.setCityName(key);
                            lineEntity.setAreaList(map.get(key));

                            list.add(lineEntity);
                        }
                        view.showLines(list);
                    }
                }, com.socks.logger.Logger::error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
