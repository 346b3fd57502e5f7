/*
 * Exercises the storage helpers directly, with no screen: heart-rate readings and day series,
 * sleep split by nap time, mood tags and workout records. Each test stores rows through a helper
 * or straight through the DAO session, then reads them back by day. That is why the dates are
 * built from noon of today and of yesterday.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravelio.ring.FreshApp;
import com.dravelio.ring.common.db.entity.DailyTagEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;

import app.data.mapper.HeartRateMapper;
import app.data.proxy.DailyTagProxy;
import app.data.proxy.HeartRateDao;
import app.data.proxy.SleepRepository;
import app.data.proxy.WorkOutRecordsProxy;
import app.temperature.HeartRateArrayUtils;
import app.workout.sync.HeartRateDataHelper;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Today's noon, the day start plus 12 hours, keeps stored dates away from either end of the
     * day.
     */
    private final Date noon = new Date(DateUtils.getDayStart(new Date()).getTime() + 12 * 3600_000L);

    @Rule
    public final FreshApp fresh = new FreshApp();

    @Test
    public void readingIsStoredOnceAndReadBackAsTheLatest() {
        HeartRateDao dao = new HeartRateDao();
        dao.saveEntity(HeartRateMapper.toEntity(72));
        // A reading equal to a stored one counts as a duplicate, while a different value does not.
        assertTrue(dao.isDuplicateEntity(HeartRateMapper.toEntity(72)));
        assertFalse(dao.isDuplicateEntity(HeartRateMapper.toEntity(73)));
        assertEquals(72, (int) dao.queryLatest().getHeartRate());
    }

    @Test
    public void daySeriesIsOneRowPerDayAndReadAcrossMidnight() {
        // A day series has 48 slots. Yesterday's ends with 60, and today's starts with 55 and ends
        // with 0.
        Float[] yesterday = new Float[48];
        Arrays.fill(yesterday, 0f);
        yesterday[47] = 60f;
        Float[] today = yesterday.clone();
        today[47] = 0f;
        today[0] = 55f;
        HeartRateArrayUtils.save(series(DateUtils.addDays(noon, -1), yesterday));
        // Today is saved twice, first with yesterday's array and then with today's. Only one row
        // is kept for today, which gives the count of two.
        HeartRateArrayUtils.save(series(noon, yesterday));
        HeartRateArrayUtils.save(series(noon, today));

        assertEquals(2, DbManager.getInstance().getDaoSession().getTimingHeartRateEntityDao().count());
        // A sleep from 23:30 to 00:40 takes yesterday's last half hour and today's first two.
        assertEquals(Arrays.asList(60f, 55f, 0f), HeartRateDataHelper.getHeartRates(noon, 23 * 60 + 30, 40));
    }

    private static TimingHeartRateEntity series(Date date, Float[] values) {
        TimingHeartRateEntity entity = new TimingHeartRateEntity();
        entity.setDate(date);
        // The series is stored as the text that Arrays.toString gives, such as "[0.0, 0.0, ...,
        // 60.0]".
        entity.setHeartRate(Arrays.toString(values));
        return entity;
    }

    @Test
    public void sleepOfADayIsSplitIntoLongSleepAndNaps() {
        insertSleep(noon, 0);
        insertSleep(noon, 30);
        insertSleep(DateUtils.addDays(noon, -1), 0);
        SleepRepository repository = SleepRepository.getInstance();
        // Two rows fall on today and one on yesterday, and the day list holds only today's two.
        // Nap time splits them: 0 goes to the long-sleep list and 30 to the nap list.
        assertEquals(2, repository.getSleepListByDate(noon).size());
        assertEquals(1, repository.queryLongSleepList(noon).size());
        assertEquals(30, (int) repository.queryNapSleepList(noon).get(0).getNapTime());
        // The month list is indexed by day of month minus one, so today's entry holds both of
        // today's rows.
        assertEquals(2, repository.getMonthSleepList(noon).get(DateUtils.getDayOfMonth(noon) - 1).size());
    }

    private static void insertSleep(Date date, int napTime) {
        SleepEntity sleep = new SleepEntity();
        sleep.setDate(date);
        sleep.setNapTime(napTime);
        DbManager.getInstance().getDaoSession().getSleepEntityDao().insert(sleep);
    }

    @Test
    public void moodTagIsStoredUnderItsDay() {
        DailyTagEntity tag = new DailyTagEntity();
        tag.setDate(noon);
        tag.setMoodValue(3);
        DailyTagProxy.getInstance().saveEntity(tag);
        // The tag is saved at noon but read with the current time, so the lookup goes by day. The
        // day before has no tag.
        assertEquals(3, (int) DailyTagProxy.getInstance().getByDate(new Date()).getMoodValue());
        assertNull(DailyTagProxy.getInstance().getByDate(DateUtils.addDays(noon, -1)));
    }

    @Test
    public void detectedWorkoutsOfYesterdayAreFoundBySaveType() {
        WorkOutRecordsProxy proxy = new WorkOutRecordsProxy();
        proxy.saveRecordIfNotNull(workout(0, 5));
        proxy.saveRecordIfNotNull(workout(1, 0));
        // Both records start at today's noon and differ only in save type. Only the one with save
        // type 0 comes back for type 0.
        assertEquals(1, proxy.listYesterdayByType(0).size());
        assertEquals(0, (int) proxy.listYesterdayByType(0).get(0).getSaveType());
    }

    private WorkOutRecordsEntity workout(int saveType, int trainingType) {
        WorkOutRecordsEntity entity = new WorkOutRecordsEntity();
        entity.setStartDate(noon);
        entity.setSaveType(saveType);
        entity.setTrainingType(trainingType);
        return entity;
    }
}
