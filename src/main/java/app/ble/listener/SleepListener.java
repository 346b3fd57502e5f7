/*
 * Runs on each sleep report from the ring. A non-empty report is written into today's long-sleep
 * row, reusing an existing one, with stage totals, fall-asleep and wake-up minutes and a JSON list
 * of stages, then handed to HealthConnectManager. Whatever the report holds, it then records the
 * sync time, marks sleep done in today's progress bar and posts today's list read back from the
 * repository.
 */
package app.ble.listener;

import com.crrepa.ble.conn.bean.CRPSleepInfo;
import com.crrepa.ble.conn.listener.CRPSleepChangeListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.user.healthconnect.HealthConnectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.data.proxy.SleepRepository;
import app.settings.BandSettings;
import app.temperature.PreferenceStore;
import app.util.JsonUtils;
import logging.Logger;

/**
 * Stores last night's sleep from the band as today's long sleep and publishes today's sleep list.
 * An empty night stores nothing.
 */
public class SleepListener implements CRPSleepChangeListener {
    @Override
    public void onSleepChange(CRPSleepInfo info) {
        Logger.info("onSleepChange: " + JsonUtils.toJson(info));
        List<CRPSleepInfo.Detail> details = info.getDetails();
        if (details != null && !details.isEmpty()) {
            // A night reported again replaces the one stored for today.
            List<SleepEntity> stored = SleepRepository.getInstance().queryLongSleepList(new Date());
            // Reusing the first stored row means save updates it; only a day with no row gets a
            // new entity.
            SleepEntity entity = stored.isEmpty() ? new SleepEntity() : stored.get(0);
            entity.setDate(new Date());
            entity.setUpdateDate(new Date());
            entity.setAddress(BandSettings.getMacAddress());
            entity.setDeep(info.getDeepTime());
            entity.setLight(info.getLightTime());
            entity.setAwake(info.getAwakeTime());
            entity.setRem(info.getRemTime());
            entity.setNapTime(0);
            // Takes the first stage's start and the last stage's end, so the stages must arrive in
            // time order; both stay as minutes of the day.
            entity.setFallAsleepTime(details.get(0).getStart());
            entity.setWakeUpTime(details.get(details.size() - 1).getEnd());
            // Stored as the stages' readers take them: each start and end as "HH:mm".
            List<SleepTimeDistributionModel.DetailBean> stages = new ArrayList<>();
            for (CRPSleepInfo.Detail detail : details) {
                SleepTimeDistributionModel.DetailBean stage = new SleepTimeDistributionModel.DetailBean();
                stage.setStart(hourMinute(detail.getStart()));
                stage.setEnd(hourMinute(detail.getEnd()));
                stage.setType(detail.getType());
                stage.setTotal(detail.getTotal());
                stages.add(stage);
            }
            // Wrapped as {"detail": [...]}, each stage carrying start, end, type and total.
            entity.setDetail(JsonUtils.toJson(Collections.singletonMap("detail", stages)));
            SleepRepository.getInstance().save(entity);
            HealthConnectManager.getInstance().updateSleep(entity);
        }
        // Recorded even for an empty night, so the time reflects the last report, not the last
        // stored sleep.
        PreferenceStore.getInstance().putLong("sleep_last_sync_time", System.currentTimeMillis());
        TodayProgressBarHelper.getInstance().completeInfoType(TodayProgressBarHelper.InfoType.SLEEP);
        // Read back after saving, so the posted list includes the row just written.
        RingApplication.events.todaySleepList.postValue(SleepRepository.getInstance().queryLongSleepList(new Date()));
    }

    private static String hourMinute(int minuteOfDay) {
        // Splits minutes of the day into hours and minutes: 1425 gives "23:45" and 90 gives
        // "01:30"; Locale.ENGLISH keeps ASCII digits whatever the device language.
        return String.format(Locale.ENGLISH, "%02d:%02d", minuteOfDay / 60, minuteOfDay % 60);
    }
}
