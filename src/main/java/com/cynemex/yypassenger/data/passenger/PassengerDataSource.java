/*
 * Declares the passenger operations that the repository and its local and remote sources all
 * implement: login state and verification, login, profile edits, avatar upload, a pending
 * passenger and a login history. Reads and network calls return RxJava observables, while setters
 * and clear return nothing.
 */
package com.cynemex.yypassenger.data.passenger;

import com.cynemex.yypassenger.data.entity.PassengerEntity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface PassengerDataSource {

    String getPassengerUuid();

    Observable<PassengerEntity> getPendingPassenger();

    void setPendingPassenger(PassengerEntity passenger);

    Observable<String> fetchConfig();

    Observable<List<PassengerEntity>> getHistory();

    void clearHistory();

    void addToHistory(PassengerEntity user);

    long getLastSyncTime();

    void setLastSyncTime(long lastSyncTime);

    Observable<PassengerEntity> getPassenger();

    boolean isLoggedIn();

    Observable<String> sendVerifyCode(String mobile);

    Observable<String> sendNotification(String deviceId, String msg);

    /**
     * Longitude and latitude are boxed Doubles, so callers may pass null when no location is
     * known.
     */
    Observable<PassengerEntity> login(String mobile, String veryCode, Double longitude, Double latitude);

    Observable<String> updatePassengerInfo(HashMap<String, Object> map);

    void setPassenger(PassengerEntity user);

    Observable<String> uploadAvatar(String filePath);

    /**
     * What clear resets is up to each implementation; the repository calls it on both of its
     * sources in turn.
     */
    void clear();
}
