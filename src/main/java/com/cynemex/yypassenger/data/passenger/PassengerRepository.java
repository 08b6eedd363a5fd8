/*
 * Puts an in-memory and preferences-backed local source and a network source behind the passenger
 * interface. Most reads, history and pending-passenger calls go straight to the local source, and
 * network actions go straight to the remote one. A few paths link the two: getPassenger falls back
 * from the local copy to the remote fetch and saves the result locally, login stores the returned
 * passenger and its token, and a profile update drops the local copy so the next getPassenger goes
 * to the server. Login state always comes from the local source.
 */
package com.cynemex.yypassenger.data.passenger;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.passenger.local.LocalPassengerDataSource;
import com.cynemex.yypassenger.data.passenger.remote.RemotePassengerDataSource;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class PassengerRepository implements PassengerDataSource {

    /**
     * The constructor takes the concrete local and remote classes, but after that both are used
     * only through the interface.
     */
    private final PassengerDataSource localSource;
    private final PassengerDataSource remoteSource;
    private final Context context;
    /**
     * Preferences store, used here only to save the token returned by login.
     */
    private SharedPrefs store;

    public PassengerRepository(LocalPassengerDataSource localSource, RemotePassengerDataSource remoteSource, Context context, SharedPrefs store){
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.context = context;
        this.store = store;
    }

    @Override
    public Observable<PassengerEntity> getPendingPassenger() {
        return localSource.getPendingPassenger();
    }

    @Override
    public void setPendingPassenger(PassengerEntity passenger) {
        localSource.setPendingPassenger(passenger);
    }

    @Override
    public Observable<String> fetchConfig() {
        // While logged out the remote source is never called and subscribers get completion with
        // no item.
        if (isLoggedIn()){
            return remoteSource.fetchConfig();
        }
        return Observable.empty();
    }

    @Override
    public Observable<List<PassengerEntity>> getHistory() {
        return localSource.getHistory();
    }

    @Override
    public void clearHistory() {
        localSource.clearHistory();
    }

    @Override
    public void addToHistory(PassengerEntity user) {
        localSource.addToHistory(user);
    }

    @Override
    public long getLastSyncTime() {
        return localSource.getLastSyncTime();
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
        localSource.setLastSyncTime(lastSyncTime);
    }

    @Override
    public Observable<PassengerEntity> getPassenger() {
        // Logged out means no lookup at all; the caller gets an empty, completing observable.
        if (!isLoggedIn()){
            return Observable.empty();
        }
        Observable<PassengerEntity> local = localSource.getPassenger();
        // doOnNext copies each fetched passenger into the local source, so the next call's local
        // emission is non-null and no request is made.
        Observable<PassengerEntity> remote = remoteSource.getPassenger()
                .doOnNext(SaveEntityAction.create(localSource))
                .doOnError((Action1<Throwable>) new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // errors from the remote source are ignored
                    }
                });
        // Local is tried first, then remote; takeFirst skips the null local passenger that
        // exists before any fetch.
        Observable all = Observable.concat(local, remote);
        // concat subscribes to remote only after local completes, and takeFirst unsubscribes after
        // the first non-null item, so a non-null local passenger means no network call; if neither
        // emits one, the result completes empty.
        return all.takeFirst(entity -> entity != null);
    }

    /**
     * Passenger writes reach the local source only through login, the save step in getPassenger
     * and the reset in updatePassengerInfo.
     */
    @Override
    public void setPassenger(PassengerEntity user) {
        // no-op
    }

    @Override
    public Observable<String> updatePassengerInfo(HashMap<String, Object> map) {
        return remoteSource.updatePassengerInfo(map)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Clearing the local passenger after each successful update makes the next
                        // getPassenger see null locally and fall through to the remote source,
                        // whose cached request may still answer for up to 3000 ms.
                        localSource.setPassenger(null);
                    }
                });
    }

    @Override
    public Observable<String> uploadAvatar(String filePath) {
        return remoteSource.uploadAvatar(filePath);
    }

    @Override
    public boolean isLoggedIn() {
        return localSource.isLoggedIn();
    }

    @Override
    public Observable<PassengerEntity> login(String mobile, String veryCode, Double longitude, Double latitude) {
        return remoteSource.login(mobile, veryCode, longitude, latitude)
                .doOnNext(new Action1<PassengerEntity>() {
                    @Override
                    public void call(PassengerEntity e) {
                        // The passenger is stored before the token, so both are in place once the
                        // subscriber receives the entity.
                        localSource.setPassenger(e);
                        // The token goes into the shared prefs through RetrofitRequestTool; the
                        // local source's isLoggedIn reads it back from there while its own token
                        // field is empty.
                        saveToken(e.getToken());
                    }
                });
    }

    /**
     * Returns the telephony device id, or an empty string when READ_PHONE_STATE is not granted or
     * any exception is thrown.
     */
    public String readDeviceId() {
        try{
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            return phoneMgr.getDeviceId();
        }catch (Exception e){
            // any failure yields an empty id
        }
        return "";
    }

    @Override
    public Observable<String> sendVerifyCode(String phone) {
        return remoteSource.sendVerifyCode(phone);
    }

    @Override
    public Observable<String> sendNotification(String deviceId, String msg) {
        return remoteSource.sendNotification(deviceId, msg);
    }

    @Override
    public void clear() {
        // Local clear drops the passenger and both copies of the token, and remote clear drops the
        // cached user-info request, so isLoggedIn turns false and a later getPassenger after login
        // fetches afresh.
        localSource.clear();
        remoteSource.clear();
    }

    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(store, token);
    }

    @Override
    public String getPassengerUuid() {
        return localSource.getPassengerUuid();
    }
}
