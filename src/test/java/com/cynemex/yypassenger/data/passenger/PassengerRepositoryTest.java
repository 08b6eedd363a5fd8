/*
 * Builds the passenger repository by hand from the same pieces the app uses: the signing key and
 * app id, the configured host, shared preferences, and two Retrofit services from ApiClient. The
 * test then drives a login against a BackendServer. It asks for a code, shows that a wrong code is
 * refused with a RequestError and leaves no logged-in state, and then logs in with the code the
 * server recorded. It ends by checking that the token returned with the passenger is the one
 * RetrofitRequestTool reads from the preferences.
 */
package com.cynemex.yypassenger.data.passenger;

import android.content.Context;

import com.cynemex.network.RequestError;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.PassengerApi;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.common.ApiClient;
import com.cynemex.yypassenger.data.entity.PassengerEntity;
import com.cynemex.yypassenger.data.passenger.local.LocalPassengerDataSource;
import com.cynemex.yypassenger.data.passenger.remote.RemotePassengerDataSourceFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Logging in with the phone and the code the service sent, through ApiClient and the envelope. */
@RunWith(RobolectricTestRunner.class)
public class PassengerRepositoryTest {

    private static final String MOBILE = "13805350001";
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.close();
    }

    @Test
    public void logsInWithTheCodeTheServiceSentAndKeepsTheToken() {
        Context context = Host.app();
        // The key and app id are static settings on RetrofitRequestTool, so they are set before
        // any service is built or any request goes out.
        RetrofitRequestTool.setKey(AppConfig.appSecret);
        RetrofitRequestTool.setAppid(AppConfig.appId);
        ApiUrls.setBaseUrl(context.getString(R.string.app_config_host));
        // One preferences object goes to both services, the local data source and the repository,
        // so the token saved at login is the one read back at the end.
        SharedPrefs prefs = new SharedPrefs(context);
        CommonApi commonApi = ApiClient.createService(CommonApi.class, ApiUrls.getPassengerUrl(), prefs);
        PassengerApi passengerApi = ApiClient.createService(PassengerApi.class, ApiUrls.getTokenUrl(), prefs);
        // The factory takes suppliers of context and services, and newInstance builds the remote
        // source from them.
        PassengerRepository passengers = new PassengerRepository(new LocalPassengerDataSource(prefs),
                new RemotePassengerDataSourceFactory(() -> context, () -> commonApi, () -> passengerApi).newInstance(),
                context, prefs);

        passengers.sendVerifyCode(MOBILE).toBlocking().first();
        // Chooses a code that surely differs from the one sent: "0000" unless the server sent
        // "0000", in which case "9999".
        String wrongCode = "0000".equals(server.lastCode(MOBILE)) ? "9999" : "0000";
        try {
            passengers.login(MOBILE, wrongCode, Host.LNG, Host.LAT).toBlocking().first();
            fail("logged in with a wrong code");
        } catch (RequestError refused) {
            // The server's refusal text comes back as the RequestError message.
            assertEquals("验证码错误", refused.getMessage());
        }
        // A refused login must not leave the repository logged in.
        assertFalse(passengers.isLoggedIn());

        // lastCode returns the code the server recorded for this number when sendVerifyCode ran.
        PassengerEntity passenger = passengers.login(MOBILE, server.lastCode(MOBILE), Host.LNG, Host.LAT)
                .toBlocking().first();

        assertEquals(MOBILE, passenger.getMobile());
        assertTrue(passengers.isLoggedIn());
        // The token has to reach the shared preferences, where the request tool reads it for later
        // calls.
        assertEquals(passenger.getToken(), RetrofitRequestTool.getToken(prefs));
    }
}
