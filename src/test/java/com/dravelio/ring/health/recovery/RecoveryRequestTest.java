package com.dravelio.ring.health.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravelio.ring.FreshApp;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.gen.DaoSession;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.Date;

import app.api.AppInitializer;
import app.data.proxy.RecoveryDao;
import app.data.proxy.UserProxy;
import app.temperature.PreferenceStore;
import db.DbManager;
import server.StandInServer;
import utils.DateUtils2;

@RunWith(RobolectricTestRunner.class)
public class RecoveryRequestTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    @BeforeClass
    public static void startStandIn() throws Exception {
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
    }

    @Test
    public void syncedDataGetsOneAdviceForTheDayStoredAndPosted() throws InterruptedException {
        DaoSession session = DbManager.getInstance().getDaoSession();
        new UserProxy().updateUser(new UserEntity(null, 1, DateUtils2.addDays(new Date(), -30 * 365), 175, null, 70, null, null, null));
        Date yesterday = DateUtils2.addDays(new Date(), -1);
        ActivityEntity activity = new ActivityEntity();
        activity.setDate(yesterday);
        activity.setSteps(6000);
        activity.setGoalSteps(8000);
        session.getActivityEntityDao().insert(activity);
        TimingStepsEntity steps = new TimingStepsEntity();
        steps.setDate(yesterday);
        steps.setSteps("[0.0, 300.0]");
        session.getTimingStepsEntityDao().insert(steps);
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(new Date());
        sleep.setFallAsleepTime(23 * 60);
        sleep.setWakeUpTime(7 * 60);
        sleep.setDeep(120);
        sleep.setLight(300);
        sleep.setRem(60);
        session.getSleepEntityDao().insert(sleep);
        // As the ring's sync listeners record each sync.
        for (String key : new String[]{"sleep_last_sync_time", "hrv_last_sync_time", "hr_last_sync_time", "step_last_sync_time"}) {
            PreferenceStore.getInstance().putLong(key, System.currentTimeMillis());
        }

        RecoveryRequestDify recovery = RecoveryRequestDify.getInstance();
        assertTrue(recovery.requestIfReady());
        assertTrue(recovery.requestIfReady());
        RecoveryDao recoveryDao = new RecoveryDao();
        for (int i = 0; i < 100 && recoveryDao.getByDate(new Date()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        RecoveryEntity stored = recoveryDao.getByDate(new Date());
        assertNotNull(stored.getScore());
        assertEquals(stored.getTitle(), RingApplication.sharedViewModel.recoveryData.getValue().getTitle());
        assertEquals(stored.getTitle(), RingApplication.appViewModel.recoveryEvent.getValue().getTitle());
        assertEquals(1, session.getRecoveryEntityDao().count());
        assertFalse(recovery.requestIfReady());
    }
}
