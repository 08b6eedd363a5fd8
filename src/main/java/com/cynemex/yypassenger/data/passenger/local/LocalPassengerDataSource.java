/*
 * Keeps the passenger session in memory and the login history in SharedPrefs under the key
 * UserLocalSource#HISTORY_PASSENGER, with the login token read through RetrofitRequestTool. The
 * current passenger, pending passenger, sync time and token are plain fields with no locking, so
 * they last only as long as this instance. The history list is loaded lazily on first use, cached
 * in its field, and written back whole after each change. Network operations return null here and
 * are served by the remote source.
 */
package com.cynemex.yypassenger.data.passenger.local;

import android.text.TextUtils;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.passenger.PassengerDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class LocalPassengerDataSource implements PassengerDataSource {

    private PassengerEntity passenger;
    private long lastSyncTime;
    private String token;
    private List<PassengerEntity> history;
    private PassengerEntity pendingPassenger;
    private SharedPrefs store;

    public LocalPassengerDataSource(SharedPrefs store) {
        this.store = store;
    }

    @Override
    public Observable<PassengerEntity> getPassenger() {
        // With no passenger set this emits a single null, which the repository's takeFirst filter
        // skips.
        return Observable.just(passenger);
    }

    @Override
    public Observable<String> sendVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<String> sendNotification(String deviceId, String msg) {
        return null;
    }

    @Override
    public Observable<PassengerEntity> login(String mobile, String veryCode, Double longitude, Double latitude) {
        return null;
    }

    @Override
    public Observable<String> updatePassengerInfo(HashMap<String, Object> map) {
        return null;
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public void setPassenger(PassengerEntity user) {
        passenger = user;
    }

    @Override
    public Observable<String> uploadAvatar(String filePath) {
        return null;
    }

    @Override
    public void clear() {
        // Both the cached field and the stored token are cleared; clearing only the field would
        // let isLoggedIn reload the old token from prefs.
        token = null;
        RetrofitRequestTool.saveToken(store, null);
        passenger = null;
    }

    @Override
    public void addToHistory(PassengerEntity user) {
        // Prefs are read only while the field is null; if nothing is stored, a new empty list is
        // used.
        if (history == null){
            history = store.getList("UserLocalSource#HISTORY_PASSENGER", PassengerEntity.class);
        }
        if (history == null){
            history = new ArrayList<>();
        }
        // A user whose mobile matches the current passenger is not added, so a passenger must
        // already be set before this call.
        if (user.getMobile().equals(passenger.getMobile())){
            return;
        }
        // Entries are unique by mobile: a mobile already in the list leaves the list and its order
        // unchanged and nothing is saved.
        for (int i = 0; i < history.size(); i++) {
            if (user.getMobile().equals(history.get(i).getMobile())){
                return;
            }
        }
        // Newest first with a cap of ten. Inserting at index 0 makes the size at most 11, and
        // removing index 10 drops the oldest entry; for example, with e1 to e10 stored, adding A
        // gives A, e1 to e10, then e10 is removed.
        history.add(0, user);
        if (history.size() > 10){
            history.remove(10);
        }
        store.putList("UserLocalSource#HISTORY_PASSENGER", history);
    }

    @Override
    public void setPendingPassenger(PassengerEntity passenger) {
        this.pendingPassenger = passenger;
    }

    @Override
    public boolean isLoggedIn() {
        // An empty in-memory token triggers a prefs read on every call until one is found, which
        // is how a token saved by the repository after login is picked up.
        if (TextUtils.isEmpty(token)){
            token = RetrofitRequestTool.getToken(store);
        }
        return !TextUtils.isEmpty(token);
    }

    @Override
    public Observable<String> fetchConfig() {
        return null;
    }

    @Override
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    @Override
    public Observable<List<PassengerEntity>> getHistory() {
        // Unlike addToHistory, a missing stored list is not replaced with an empty one; the field
        // stays null and the next call reads prefs again.
        if (history == null){
            history = store.getList("UserLocalSource#HISTORY_PASSENGER", PassengerEntity.class);
            if (history == null){
                // Subscribers get completion with no item rather than an empty list.
                return Observable.empty();
            }
        }
        // emit the whole list as a single item
        return Observable.<List<PassengerEntity>>just(history);
    }

    @Override
    public Observable<PassengerEntity> getPendingPassenger() {
        if (pendingPassenger != null){
            return Observable.just(pendingPassenger);
        }
        return Observable.empty();
    }

    @Override
    public void clearHistory() {
        // Nulling the field makes the next read go back to prefs, where null has just been stored.
        history = null;
        store.putList("UserLocalSource#HISTORY_PASSENGER", (List) null);
    }

    @Override
    public String getPassengerUuid() {
        // A passenger must have been set, since the uuid is read straight from the field.
        return passenger.getUuid();
    }
}
