/*
 * Runs one recovery request end to end against a local server that is started once for the class
 * from a JSON store. The test seeds a user, yesterday's activity row and a ring reporting steps,
 * sleep and yesterday's half-hourly steps and heart rates. It then binds the ring so it syncs, and
 * asks RecoveryRequestDify to build and send its request. It polls until the answer is stored for
 * today. Then it checks that the answer is stored once and published through two app events, and
 * that no later request is made.
 */
package com.dravelio.ring.health.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.bean.CRPStepsInfo;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.gen.DaoSession;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.api.AppInitializer;
import app.data.proxy.RecoveryDao;
import app.data.proxy.UserProxy;
import db.DbManager;
import server.StandInServer;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class RecoveryRequestTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    @BeforeClass
    public static void startStandIn() throws Exception {
        // startLocal's return value becomes the system property named by
        // AppInitializer.SERVER_PROPERTY; being static and run once, the server serves every test
        // in the class.
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
    }

    @Test
    public void syncedDataGetsOneAdviceForTheDayStoredAndPosted() throws InterruptedException {
        DaoSession session = DbManager.getInstance().getDaoSession();
        new UserProxy().updateUser(new UserEntity(null, 1, DateUtils.addDays(new Date(), -30 * 365), 175, null, 70, null, null, null));
        // Yesterday's totals, as yesterday's syncs stored them.
        ActivityEntity activity = new ActivityEntity();
        activity.setDate(DateUtils.addDays(new Date(), -1));
        activity.setSteps(6000);
        activity.setGoalSteps(8000);
        session.getActivityEntityDao().insert(activity);
        CRPBleDevice ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:24",
                new CRPScanRecordInfo("R1", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        ring.setState("steps", new CRPStepsInfo(5000, 3000, 150, 35));
        ring.setState("sleep", new CRPSleepInfo(120, 300, 0, 60, Collections.singletonList(new CRPSleepInfo.Detail(1, 23 * 60, 7 * 60))));
        // Yesterday the ring was worn all day and idle for the first 16 half hours.
        List<Integer> steps = new ArrayList<>(Collections.nCopies(16, 0));
        // Sixteen half hours at 0 steps followed by 32 at 300 give 16 × 30 = 960 idle minutes, the
        // staticTime asserted below.
        steps.addAll(Collections.nCopies(32, 300));
        ring.setState("steps:YESTERDAY", steps);
        ring.setState("heart_rate:YESTERDAY", Collections.nCopies(48, 62));

        fresh.bindRing("C0:00:00:00:00:24");

        RecoveryRequestDify recovery = RecoveryRequestDify.getInstance();
        // The key appears with backslash-escaped quotes, so the activity data travels as a JSON
        // string nested inside the request text.
        assertTrue(recovery.buildRequestJson().contains("\\\"staticTime\\\":960"));
        assertTrue(recovery.requestIfReady());
        // A second call before the answer arrives also returns true, yet the count check below
        // shows that only one row is stored.
        assertTrue(recovery.requestIfReady());
        RecoveryDao recoveryDao = new RecoveryDao();
        // Waits at most 100 × 100 ms, about 10 seconds, for today's row, idling the main looper
        // each round so callbacks posted by the request can run.
        for (int i = 0; i < 100 && recoveryDao.getByDate(new Date()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle so that event values posted after the row was stored reach the LiveData
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecoveryEntity stored = recoveryDao.getByDate(new Date());
        assertNotNull(stored.getScore());
        assertEquals(stored.getTitle(), RingApplication.events.recoveryData.getValue().getTitle());
        assertEquals(stored.getTitle(), RingApplication.events.recoveryEvent.getValue().getTitle());
        assertEquals(1, session.getRecoveryEntityDao().count());
        // Once today's advice is stored, requestIfReady returns false and sends nothing.
        assertFalse(recovery.requestIfReady());
    }
}
