/*
 * Checks each server client's request and decoded reply against a local server started once for
 * the class from stubs/server/store.json, whose data decides every expected value. The server's
 * address goes into a system property before any test builds a client. Each test then calls one
 * endpoint, and blockingFirst waits for the first item of the returned stream.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import api.DifyClient;
import appupdate.AppVersion;
import appupdate.BaseApiClient;

import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;
import com.dravelio.ring.health.recovery.model.Activity;
import com.dravelio.ring.health.recovery.model.FullDaySleep;
import com.dravelio.ring.health.recovery.model.Inputs;
import com.dravelio.ring.health.recovery.model.RecoveryRequestEntity;
import com.dravelio.ring.health.recovery.model.Sleep;
import com.dravelio.ring.health.recovery.model.UserInfo;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Paths;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import server.StandInServer;

/** The server clients, pointed by the ring.server setting at the servers' stand-in. */
public class NetworkClientsTest {
    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once before all tests, so every client created during the class sees the same
        // server address.
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
    }

    @Test
    public void unreadCountIsTheServersUnreadTickets() {
        CustomerServiceStateEntity state = PolluxApiClient.getInstance().getApi()
                .getCustomServiceUnread("stand-in-device", "Ring").blockingFirst();
        // Both the status and the count of one are what store.json holds for this request.
        assertEquals(0, state.getStatus());
        assertEquals(1, state.getState().getNum());
    }

    @Test
    public void warrantyActivationIsAccepted() {
        CustomerServiceStateEntity state = PhactApiClient.getInstance().getApi().uploadWarrantyInformation(
                "AA:BB:CC:DD:EE:01", "R1_V1.0", "hash", "1", "9", 1, "2024-05-01", "2025-05-01", 0).blockingFirst();
        assertEquals(0, state.getStatus());
        assertEquals(1, state.getState().getNum());
    }

    @Test
    public void updateCheckGetsTheNewestRelease() {
        AppVersion version = BaseApiClient.getInstance().getApiService()
                .checkAppVersion("Ring", 1, "com.tomfitpro.ring", "en", "google").blockingFirst();
        // The request reports version code 1; the server's newer release has code 2, and its
        // download path ends in the release file.
        assertEquals(2, version.getVersionCode());
        assertTrue(version.getUrl().endsWith("/releases/ring-1.1.apk"));
    }

    @Test
    public void gomoreKeyServerRefuses() {
        GomoreAuthCodeEntity answer = GomoreApiClient.getInstance().getApi()
                .getGomoreAuthCode("app", GomoreAuthApi.platformCodes[0], "1", "EUID01").blockingFirst();
        assertNotEquals(0, answer.getStatus());
        assertNull(answer.getKey());
    }

    @Test
    public void recoveryRequestGetsAdvice() {
        Gson gson = new Gson();
        UserInfo user = new UserInfo();
        user.setAge(30);
        Activity activity = new Activity();
        activity.setSteps(5000);
        Sleep sleep = new Sleep();
        sleep.setTotal(240);
        sleep.setType(1);
        FullDaySleep night = new FullDaySleep();
        night.setSleep(Collections.singletonList(sleep));
        Inputs inputs = new Inputs();
        // Each part of the inputs is itself serialized to a JSON string before being set, so the
        // request carries JSON text inside JSON.
        inputs.setUserInfo(gson.toJson(user));
        inputs.setYesterdayActivity(gson.toJson(activity));
        inputs.setSevenDaySleeps(gson.toJson(Collections.singletonList(night)));
        RecoveryRequestEntity request = new RecoveryRequestEntity();
        request.setInputs(inputs);

        String text = new DifyClient().send(gson.toJson(request), DifyClient.RESPONSE_MODE)
                .blockingFirst().getData().getOutputs().getText();
        // The reply's text field is itself JSON, so it is parsed a second time.
        JsonObject advice = gson.fromJson(text, JsonObject.class);
        assertTrue(advice.has("score") && advice.has("title") && advice.has("suggest"));
    }
}
