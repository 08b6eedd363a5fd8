/*
 * Talks to the server through two API interfaces and the device-info helpers, and holds no session
 * data of its own. Mobile numbers and verification codes are encrypted with CryptoUtils before
 * they are sent, and login also reports device, app and location details. getPassenger keeps one
 * user-info request for 3000 ms, shared by every caller in that window, and clear drops it. The
 * local-only operations here do nothing, report not logged in, or return zero, null or empty
 * observables.
 */
package com.cynemex.yypassenger.data.passenger.remote;

import android.content.Context;

import com.cynemex.utils.DeviceInfo;
import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.PassengerApi;
import com.cynemex.yypassenger.common.ApiClient;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.passenger.PassengerDataSource;
import com.cynemex.yypassenger.util.CryptoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class RemotePassengerDataSource implements PassengerDataSource {

    private final Context context;
    private final CommonApi apiService;
    private final PassengerApi passengerApi;
    /**
     * The shared user-info request; getPassenger reads it outside the lock, and clear resets it to
     * null.
     */
    private Observable<PassengerEntity> cachedPassenger;
    /**
     * Wall-clock millis at which cachedPassenger was created.
     */
    private long cacheTime;

    /**
     * Package-private, so instances come from the factory in the same package.
     */
    RemotePassengerDataSource(Context context, CommonApi apiService, PassengerApi passengerApi) {
        this.context = context;
        this.apiService = apiService;
        this.passengerApi = passengerApi;
    }

    @Override
    public String getPassengerUuid() {
        return null;
    }

    @Override
    public Observable<PassengerEntity> getPendingPassenger() {
        return Observable.empty();
    }

    @Override
    public void setPendingPassenger(PassengerEntity passenger) {

    }

    @Override
    public Observable<String> fetchConfig() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map to the passenger API's logout call and returns its String
        // result.
        return passengerApi.logout(params);
    }

    @Override
    public Observable<List<PassengerEntity>> getHistory() {
        return Observable.empty();
    }

    @Override
    public void clearHistory() {
    }

    @Override
    public void addToHistory(PassengerEntity user) {
    }

    @Override
    public long getLastSyncTime() {
        return 0;
    }

    @Override
    public void setLastSyncTime(long lastSyncTime) {
    }

    @Override
    public Observable<PassengerEntity> getPassenger() {
        // After 3000 ms both checks pass again, so the cached request is replaced with a new one.
        if (cachedPassenger == null || cacheTime + 3000 < System.currentTimeMillis()){
            // The second check inside the lock stops two threads that both saw an expired cache
            // from each starting a request. For example, with cacheTime 1000, at 4001 the test
            // 1000 + 3000 < 4001 passes and a new request is made, while at 4000 it does not.
            synchronized (this){
                if (cachedPassenger == null || cacheTime + 3000 < System.currentTimeMillis()){
                    // The time is taken when the request is created, not when it completes, and
                    // cache() replays the first result, an error included, to every later
                    // subscriber until expiry.
                    cacheTime = System.currentTimeMillis();
                    // The request is wrapped once and the same observable is returned to every
                    // caller until cleared or expired.
                    cachedPassenger = passengerApi.getUserInfo().cache();
                }
            }
        }
        return cachedPassenger;
    }

    @Override
    public boolean isLoggedIn() {
        // Always false; login state lives in the local source.
        return false;
    }

    @Override
    public Observable<String> sendVerifyCode(String mobile) {
        // Only the encrypted form of the number is sent to sendIdentifyCode.
        String encryMobile = CryptoUtils.encrypt(mobile);
        return apiService.sendIdentifyCode(encryMobile);
    }

    @Override
    public Observable<String> sendNotification(String deviceId, String msg) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String time = simpleDateFormat.format(System.currentTimeMillis());
        // The report carries the current time as text, the fixed type PUSH, the given device id
        // and message, and this device's own id and model.
        return passengerApi.uploadErrorMsg(time, "PUSH",
                deviceId, msg, DeviceInfo.getDeviceId(context), DeviceInfo.getDeviceModel());
    }

    @Override
    public Observable<PassengerEntity> login(String mobile, String veryCode, Double longitude, Double latitude) {
        String encryMobile = CryptoUtils.encrypt(mobile);
        String encryCode = CryptoUtils.encrypt(veryCode);
        // Mobile and code go encrypted; the remaining arguments describe this device and app, plus
        // the caller's coordinates, which may be null.
        return apiService.login(encryMobile, encryCode, 1, DeviceInfo.getDeviceId(context), DeviceInfo.getDeviceModel(),
                DeviceInfo.getAppVersion(context), DeviceInfo.getChannel(context), DeviceInfo.getOsVersion(context),
                longitude, latitude);
    }

    @Override
    public Observable<String> updatePassengerInfo(HashMap<String, Object> map) {
        return passengerApi.setUserInfo(map);
    }

    @Override
    public void setPassenger(PassengerEntity user) {

    }

    @Override
    public Observable<String> uploadAvatar(String filePath) {
        // The file at filePath is wrapped as a multipart part named avatar; the path is not
        // checked here.
        MultipartBody.Part body =
                ApiClient.createImagePart("avatar", new File(filePath));
        return passengerApi.uploadImage(body);
    }

    @Override
    public void clear() {
        // Only the request is dropped; cacheTime is left as is, but the null check alone forces a
        // new request on the next getPassenger.
        cachedPassenger = null;
    }
}
