/*
 * Holds the feedback screen's data: server calls on a CommonApi that return Rx Observables, plus
 * feedback text, a selected flight and a recent-flight list kept in memory for the life of this
 * instance. The recent-flight list is read lazily from SharedPrefs under the key "flight_number"
 * and cached in a field, so saveRecentFlight, getRecentFlights and clearRecentFlights share it and
 * write changes back to storage. Getters for held values emit one item when a value is set and
 * complete with no item otherwise.
 */
package com.cynemex.yypassenger.data.feedback;

import android.text.TextUtils;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.view.admanager.AdEntity;
import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.cartype.CarType;
import com.cynemex.yypassenger.data.entity.CustomEntity;
import com.cynemex.yypassenger.data.entity.FeedbackEntity;
import com.cynemex.yypassenger.data.entity.TagEntity;
import com.cynemex.yypassenger.module.vo.FlightNoVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class FeedbackRepository {

    /**
     * Set by setFeedbackContent and read back by getFeedbackContent; null means there is nothing
     * to emit.
     */
    private String feedbackContent;
    /**
     * In-memory copy of the stored flight list, newest first; null until first loaded and again
     * after clearRecentFlights.
     */
    private List<FlightNoVO> recentFlights;

    private FlightNoVO selectedFlight;

    public FeedbackRepository(final CommonApi feedbackApi,
                              final SharedPrefs storage) {
        this.feedbackApi = feedbackApi;
        this.storage = storage;
    }

    private final CommonApi feedbackApi;
    /**
     * Package-private so FeedbackRepositoryMembersInjector can assign it after construction,
     * replacing the value the constructor set.
     */
    SharedPrefs storage;

    /**
     * Emits the stored text once, or completes with no item when none was set, so subscribers must
     * cope with an empty stream.
     */
    public Observable<String> getFeedbackContent() {
        return feedbackContent != null ? Observable.just(feedbackContent) : Observable.empty();
    }

    public Observable<List<FeedbackEntity>> getFeedbacks(final int type) {
        return feedbackApi.listFeedbacks(type);
    }

    public Observable<List<TagEntity>> getTags(final CarType carType) {
        // A null carType is sent as a null code instead of being passed to CarType.toCode.
        return feedbackApi.getTakeMsgTags(carType == null ? null : CarType.toCode(carType));
    }

    public Observable<List<AdEntity>> getAds(final String location,final Integer width , final int height) {
        String userCode=location;
        // Only an empty or null location falls back to the stored AD_CODE value; the original
        // location is given as getString's second argument.
        if (TextUtils.isEmpty(location)) {
            userCode=storage.getString("AD_CODE", location);
        }
        // width is a boxed Integer and may be null; it and height reach listActivities unchanged.
        return feedbackApi.listActivities(userCode, width, height);
    }

    /**
     * Held only in memory; a later getSelectedFlight emits it.
     */
    public void setSelectedFlight(final FlightNoVO selectedFlight) {
        this.selectedFlight = selectedFlight;
    }

    public void setFeedbackContent(final String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public Observable<List<CustomEntity>> getCustomItems() {
        // The map stays empty, so getProblemTags is called with no parameters.
        final HashMap<String, String> params = new HashMap<>();
        return feedbackApi.getProblemTags(params);
    }

    public Observable<String> getFeedbackDetail(final String driverType) {
        // The same driverType value fills both arguments of addFeedback.
        return feedbackApi.addFeedback(driverType, driverType);
    }

    public void saveRecentFlight(final FlightNoVO flightNoVO) {
        // Loads from storage only on the first call, or after clearRecentFlights; later calls work
        // on the cached field.
        if (recentFlights == null) {
            recentFlights = storage.getList("flight_number", FlightNoVO.class);
        }
        // Storage may hold no list, so start an empty one to add to.
        if (recentFlights == null) {
            recentFlights = new ArrayList<>();
        }
        for (int i = 0; i < recentFlights.size(); i++) {
            // A flight already in the list, matched by number, returns here with no reordering and
            // no write to storage.
            if (recentFlights.get(i).getNumber().equals(flightNoVO.getNumber())) {
                return;
            }
        }
        // Newest goes to index 0; with 5 already held the list reaches 6 and index 5, the oldest,
        // is dropped, e.g. [A,B,C,D,E] plus F gives [F,A,B,C,D].
        recentFlights.add(0, flightNoVO);
        if (recentFlights.size() > 5) {
            recentFlights.remove(5);
        }
        // Writes the whole list back so the next fresh repository loads the same order.
        storage.putList("flight_number", recentFlights);
    }

    /**
     * getHotTags, getNormalTags and getUrgentTags each map to a different CommonApi tag call:
     * complain, evaluate and cancel-message tags.
     */
    public Observable<List<TagEntity>> getHotTags() {
        return feedbackApi.getComplainTags();
    }

    public Observable<List<TagEntity>> getNormalTags() {
        return feedbackApi.getEvaluateTags();
    }

    public Observable<List<TagEntity>> getUrgentTags() {
        return feedbackApi.getCancelMsgTags();
    }


    public Observable<List<FlightNoVO>> getRecentFlights() {
        if (recentFlights == null) {
            recentFlights = storage.getList("flight_number", FlightNoVO.class);
            // When storage has nothing, the field stays null, so the next call reads storage
            // again.
            if (recentFlights == null) {
                return Observable.empty();
            }
        }
        // Emits the whole list as one item
        return Observable.<List<FlightNoVO>>just(recentFlights);
    }

    /**
     * Emits the flight set by setSelectedFlight, or completes with no item when none was set.
     */
    public Observable<FlightNoVO> getSelectedFlight() {
        return selectedFlight != null ? Observable.just(selectedFlight) : Observable.empty();
    }

    public void clearRecentFlights(){
        // Nulling the field makes the next read go back to storage instead of the cached list.
        recentFlights=null;
        storage.putList("flight_number",(List) null);
    }
}
