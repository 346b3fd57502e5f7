/*
 * Builds a recovery request from local health data, sends it at most once a day through
 * DifyClient, and saves the parsed answer as today's RecoveryEntity. requestIfReady is the entry
 * point. It stops early when a request is already running or today's record exists. Otherwise it
 * posts an empty placeholder and starts sendRequest on a new thread, but only when the sleep, HRV,
 * heart-rate and step syncs have all happened today. sendRequest assembles JSON from user info,
 * yesterday's activity, up to seven days of sleep and yesterday's training time. It gives up when
 * yesterday's activity or today's sleep is missing. The one shared instance keeps requesting and
 * retried across threads. retried is only ever set to true, so an empty response or an error
 * triggers at most one extra attempt for the life of the instance.
 */
package com.dravelio.ring.health.recovery;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.Insights.model.InsightDifyResp;
import com.dravelio.ring.health.recovery.model.Activity;
import com.dravelio.ring.health.recovery.model.FullDaySleep;
import com.dravelio.ring.health.recovery.model.Inputs;
import com.dravelio.ring.health.recovery.model.RecoveryRequestEntity;
import com.dravelio.ring.health.recovery.model.Sleep;
import com.dravelio.ring.health.recovery.model.UserInfo;

import app.workout.sync.HeartRateDataHelper;
import app.workout.sync.HrvDataHelper;

import app.data.proxy.ActivityRepository;
import app.data.proxy.RecoveryDao;
import app.data.proxy.SleepRepository;
import app.data.proxy.TimingStepsDao;

import dates.DateUtils;

import app.temperature.HeartRateArrayUtils;
import app.temperature.PreferenceStore;
import app.temperature.StepArrayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.settings.BirthdayUtils;
import app.settings.GenderUtils;
import app.settings.HeightUnits;
import app.settings.WeightSettings;

import app.util.JsonUtils;
import helpers.LanguageUtils;

import api.DifyClient;

import ring.heartrate.chart.HeartRateArrayEntry;

import logging.Logger;

import app.rx.SchedulerProvider;
import app.rx.IoSchedulers;

/**
 * 恢复性请求
 */
public class RecoveryRequestDify {

    private static RecoveryRequestDify instance;
    private final float lowWeight = 0.3f;
    private final float highWeight = 0.6f;
    /**
     * True from the moment a request is scheduled until a response, an error or an empty payload
     * clears it. requestIfReady reads it to avoid starting a second request.
     */
    private boolean requesting = false;
    /**
     * Set on the first retry and never cleared, which limits retries to one per instance.
     */
    private boolean retried = false;

    private RecoveryRequestDify() {
    }

    /**
     * Returns null, which makes buildRequestJson abort, in four cases: yesterday has no activity
     * row, its steps are null or 0, or no timed-steps row exists. Otherwise it fills in steps,
     * calories truncated to int, goal steps when non-zero, and static time. Static time counts
     * each resting period from countLowHeartRate as 60 seconds. Example: 12 periods give 720.
     */
    private Activity buildActivity() {

        /*昨天的活动情况*/
        Activity activityYesterday = new Activity();
        Date yesterday = DateUtils.addDays(new Date(), -1);

        ActivityEntity activityEntity = ActivityRepository.getInstance().getByDate(yesterday);
        //如果步数为0,或者ActivaityEntity为空,直接返回null
        if (activityEntity == null || activityEntity.getSteps() == null || activityEntity.getSteps() == 0) {
            Logger.info("RecoveryRequestDifyUtil ActivityEntity为空 ");
            return null;
        }
        //根据活动量取活动情况中的steps和kcal
        if (new TimingStepsDao().getByDate(yesterday) == null) {
            Logger.info("RecoveryRequestDifyUtil TimingStepsEntity为空 ");
            return null;
        }
        activityYesterday.setSteps(activityEntity.getSteps());
        if (activityEntity.getCalories() != null) {
            activityYesterday.setKcal(activityEntity.getCalories().intValue());
        }
        if (activityEntity.getGoalSteps() != 0) {
            activityYesterday.setGoalSteps(activityEntity.getGoalSteps());
        }
        //取昨天的有效静息时间
        int staticNum = countLowHeartRate(yesterday) * 60; //静息时间(秒);
        activityYesterday.setStaticTime(staticNum);
        return activityYesterday;
    }

    /**
     * Lazy singleton. synchronized ensures concurrent first calls still create only one instance.
     */
    public static synchronized RecoveryRequestDify getInstance() {
        if (instance == null) {
            instance = new RecoveryRequestDify();
        }
        return instance;
    }

    /*构建用户信息*/
    private UserInfo buildUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setAge(BirthdayUtils.getAge());
        // A gender code of 1 maps to the male label. Every other value, including unset ones, maps
        // to the female label.
        userInfo.setSex(GenderUtils.getGender() == 1 ? "男" : "女");
        userInfo.setHeight(HeightUnits.getHeight());
        userInfo.setWeight(WeightSettings.getWeightKg());

        Logger.info("RecoveryRequestDifyUtil getPersonalInfo: " + JsonUtils.toJson(userInfo));

        return userInfo;
    }

    /**
     * 统计指定日期的静息时段数
     */
    private int countLowHeartRate(Date date) {
        ActivityEntity activityEntity = ActivityRepository.getInstance().getByDate(date);
        HeartRateArrayEntry stepArrayEntry = StepArrayUtils.getStepArray(date);
        Logger.info("RecoveryRequestDifyUtil request stepArrayEntry: " + JsonUtils.toJson(stepArrayEntry));
        HeartRateArrayEntry heartRateArrayEntry = HeartRateArrayUtils.getHeartRateArray(date);
        Logger.info("RecoveryRequestDifyUtil request heartRateArrayEntry: " + JsonUtils.toJson(heartRateArrayEntry));
        if (stepArrayEntry == null || heartRateArrayEntry == null) {
            return 0;
        }
        List<Float> steps = new ArrayList<>();
        for (float value : stepArrayEntry.getDay()) {
            steps.add(value);
        }
        List<Float> heartRates = new ArrayList<>();
        for (float value : heartRateArrayEntry.getDay()) {
            heartRates.add(value);
        }
        List mergedList = StepArrayUtils.merge(steps, heartRates);
        Logger.info("RecoveryRequestDifyUtil request HeartRateArrayEntry: " + JsonUtils.toJson(mergedList));
        if (activityEntity == null || activityEntity.getSteps() == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < mergedList.size(); i++) {
            // 奇数位与其后一位之和低于50计为一个静息时段
            if (i % 2 != 0 && i < mergedList.size() - 1) {
                if ((Float) mergedList.get(i) + (Float) mergedList.get(i + 1) < 50.0F) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取睡眠信息
     */
    private FullDaySleep buildSleepInfo(Date date) {
        Logger.info("RecoveryRequestDifyUtil getSleepInfo date: " + date.toString());
        FullDaySleep fullDaySleep = new FullDaySleep();
        List<Sleep> sleeps = new ArrayList<>();
        //获取起床人睡的时间及深，浅睡眠时间段
        List<SleepEntity> sleepArray = SleepRepository.getInstance().getSleepListByDate(date);
        int hrv = 0; //平均心率变异性
        int hrvTimes = 0;
        int hrvTotal = 0;
        // 100 marks "not set". Only a per-sleep minimum below 100 is reported, and the lowest one
        // across all sleeps wins; a sleep without readings (0) is skipped.
        int heartrate = 100; //平均静息心率
        if (sleepArray == null) {
            return null;
        }
        Logger.info("RecoveryRequestDifyUtil getSleepInfo sleep: " + JsonUtils.toJson(sleepArray));
        for (int i = 0; i < sleepArray.size(); i++) {
            Sleep sleep = new Sleep();
            SleepEntity sleepEntity = sleepArray.get(i);
            sleep.setTotal(sleepEntity.getTotalTime());
            sleep.setStartTime(String.valueOf(sleepEntity.getFallAsleepTime()));
            sleep.setEndTime(String.valueOf(sleepEntity.getWakeUpTime()));
            // A nap time of 0 marks the sleep as type 1. Any other value marks it as type 2.
            sleep.setType(sleepEntity.getNapTime() == 0 ? 1 : 2);
            sleep.setAwake(sleepEntity.getAwake());
            sleep.setDeep(sleepEntity.getDeep());
            sleep.setLight(sleepEntity.getLight());
            sleep.setRem(sleepEntity.getRem());
            sleeps.add(sleep);
            //平均心率
            int startMinutes = sleepEntity.getFallAsleepTime();
            int endMinutes = sleepEntity.getWakeUpTime();
            Logger.info("RecoveryRequestDifyUtil getSleepInfo allStartMinutes: " + startMinutes + " allEndMinutes: " + endMinutes);
            List<Float> sleepHeartRateList = HeartRateDataHelper.getHeartRates(date, startMinutes, endMinutes);
            Logger.info("RecoveryRequestDifyUtil getSleepInfo sleepHeartRateList: " + JsonUtils.toJson(sleepHeartRateList));
            int sleepHeartRate = minHeartRate(sleepHeartRateList);
            if (sleepHeartRate > 0 && sleepHeartRate < heartrate) {
                heartrate = sleepHeartRate;
            }
            //hrv
            List<Float> sleepHrvList = HrvDataHelper.getHrvList(date, startMinutes, endMinutes);
            Logger.info("RecoveryRequestDifyUtil getSleepInfo sleepHrvList: " + JsonUtils.toJson(sleepHrvList));
            for (int j = 0; j < sleepHrvList.size(); j++) {
                // Each reading is truncated to int before the positive check, so a reading like
                // 0.7 is skipped. Example: readings 40, 0 and 45 give a total of 85 over 2
                // readings, which is 42 after integer division.
                int sleepHrv = (int) sleepHrvList.get(j).floatValue();
                if (sleepHrv > 0) {
                    hrvTotal += sleepHrv;
                    hrvTimes++;
                }
            }
        }
        fullDaySleep.setSleep(sleeps);
        if (heartrate != 100) {
            fullDaySleep.setAverageHeartRate(heartrate);
        }
        if (hrvTimes != 0) {
            hrv = hrvTotal / hrvTimes;
        }
        // An average of 0, whether from no readings or a rounded-down result, is left unset rather
        // than sent.
        if (hrv != 0) {
            fullDaySleep.setAverageHRV(hrv);
        }
        Logger.info("RecoveryRequestDifyUtil getSleepInfo: " + JsonUtils.toJson(fullDaySleep));
        return fullDaySleep;
    }

    //获取昨日训练时间
    private int getTrainingTime() {
        //从数据库裁拿昨日时间
        Date yesterday = DateUtils.addDays(new Date(), -1);
        ActivityEntity activityEntity = ActivityRepository.getInstance().getByDate(yesterday);
        if (activityEntity == null || activityEntity.getTime() == null) {
            return 0;
        }
        return activityEntity.getTime();
    }

    /**
     * Runs on the main thread. It clears requesting and posts finished before inspecting the
     * payload. Missing data or missing outputs starts one retry on a new thread. requesting is set
     * to true again before that thread starts, so requestIfReady still sees the request as busy.
     * The output text is parsed as RecoveryEntity JSON, and both title and suggest must be
     * present. The entity is saved with the current date, so later calls to requestIfReady that
     * day find it and stop.
     */
    private void handleResponse(InsightDifyResp response) {
        requesting = false;
        RingApplication.events.recoveryRequestFinished.postValue(true);
        Logger.info("RecoveryRequestDifyUtil response: " + JsonUtils.toJson(response));
        InsightDifyResp.DataEntity dataEntity = response.getData();
        if (dataEntity == null) {
            if (!retried) {
                retried = true;
                requesting = true;
                new Thread(this::sendRequest).start();
            }
            return;
        }
        InsightDifyResp.DataEntity.OutputsEntity outputsEntity = dataEntity.getOutputs();
        if (outputsEntity == null) {
            if (!retried) {
                retried = true;
                requesting = true;
                new Thread(this::sendRequest).start();
            }
            return;
        }
        //解析答案
        String answer = outputsEntity.getText();
        RecoveryEntity recoveryEntity = new Gson().fromJson(answer, RecoveryEntity.class);
        Logger.info("RecoveryRequestDifyUtil response RecoveryEntity: " + JsonUtils.toJson(recoveryEntity));
        if(recoveryEntity.getTitle() == null || recoveryEntity.getSuggest() == null){
            return;
        }
        recoveryEntity.setDate(new Date());
        new RecoveryDao().save(recoveryEntity);
        RingApplication.events.recoveryData.postValue(recoveryEntity);
        RingApplication.events.recoveryEvent.postValue(recoveryEntity);
    }

    /**
     * Same single-retry rule as handleResponse. The failure is logged and finished is posted
     * before the retry starts.
     */
    private void handleError(Throwable throwable) {
        requesting = false;
        Logger.error("RecoveryRequestDifyUtil error: " + throwable.getMessage());
        RingApplication.events.recoveryRequestFinished.postValue(true);
        if (!retried) {
            retried = true;
            requesting = true;
            new Thread(this::sendRequest).start();
        }
    }

    //读取数组中心率的最小值
    public int minHeartRate(List src) {
        int min = 0;
        int number = 0;
        for (int i = 0; i < src.size(); i++) {
            int value = (int) (float) (src.get(i));
            if (value > 0) {
                if (number == 0) {
                    min = value;
                }
                number++;
                if (value < min) {
                    min = value;
                }
            }
        }
        return min;
    }

    //构建请求json
    public String buildRequestJson() {
        //基础个人信息
        UserInfo userInfo = buildUserInfo();
        //基础活动量
        Activity activity = buildActivity();
        if (activity == null) {
            Logger.info("RecoveryRequestDifyUtil Activity为空 ");
            return "";
        }
        // 近七天的睡眠
        List<FullDaySleep> fullDaySleeps = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Date date = DateUtils.addDays(new Date(), -i);
            FullDaySleep fullDaySleep = buildSleepInfo(date);
            //如果是今天且睡眠为空结束返回
            if (DateUtils.isSameDay(new Date(), date)  && fullDaySleep == null) {
                Logger.info("RecoveryRequestDifyUtil 今天FullDaySleep为空 ");
                return "";
            }
            if (fullDaySleep != null) {
                fullDaySleeps.add(fullDaySleep);
            }
        }
        //昨日训练时长
        int trainingTime = getTrainingTime(); // 分钟

        Inputs recoveryInputEntity = new Inputs();
        recoveryInputEntity.setUserInfo(JsonUtils.toJson(userInfo));
        recoveryInputEntity.setYesterdayActivity(JsonUtils.toJson(activity));
        recoveryInputEntity.setSevenDaySleeps(JsonUtils.toJson(fullDaySleeps));
        recoveryInputEntity.setTrainingTime(trainingTime);
        Logger.info("RecoveryRequestDifyUtil getRecoveryRequestDify recoveryLanguageName "+ " getLanguage: " + LanguageUtils.getLanguage(RingApplication.getAppContext()));
        recoveryInputEntity.setLang(LanguageUtils.getLanguage(RingApplication.getAppContext()));
        Logger.info("RecoveryRequestDifyUtil getRecoveryRequestDify RecoveryInputEntity: " + JsonUtils.toJson(recoveryInputEntity));

        RecoveryRequestEntity recoveryRequestEntity = new RecoveryRequestEntity();
        recoveryRequestEntity.setInputs(recoveryInputEntity);
        recoveryRequestEntity.setResponseMode(DifyClient.RESPONSE_MODE);
        recoveryRequestEntity.setUser("user@mail.example");
        Logger.info("RecoveryRequestDifyUtil getRecoveryRequestDify RecoveryRequestEntity: " + JsonUtils.toJson(recoveryRequestEntity));
        return JsonUtils.toJson(recoveryRequestEntity);
    }

/*
    恢复行数据请求，每天只请求一条
 */
    public synchronized boolean requestIfReady() {
        //是否请求中
        if (requesting) {
            Logger.info("RecoveryLog:::already requested.");
            return true;
        }
        Date today = new Date();
        //取今日的恢复性数据
        RecoveryEntity recoveryEntity = new RecoveryDao().getByDate(today);
        if (recoveryEntity != null) {
            RingApplication.events.recoveryData.postValue(recoveryEntity);
            return false;
        }
        RecoveryEntity recoveryUiEntity = new RecoveryEntity(null, null, null, null, null, null,null);
        RingApplication.events.recoveryData.postValue(recoveryUiEntity);
        TodayProgressBarHelper.getInstance().addInfoType(TodayProgressBarHelper.InfoType.RECOVERY);
        boolean sleepReady = DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong("sleep_last_sync_time", 0L)));
        boolean hrvReady = DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong("hrv_last_sync_time", 0L)));
        boolean hrReady = DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong("hr_last_sync_time", 0L)));//用户的心率
        boolean stepReady = DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong("step_last_sync_time", 0L)));
        // The non-short-circuit & evaluates all four flags. The step check on the next line is
        // already part of ready, so the branch depends on ready alone.
        boolean ready = sleepReady & hrvReady & hrReady & stepReady;
        if (DateUtils.isSameDay(today, new Date(PreferenceStore.getInstance().getLong("step_last_sync_time", 0L))) & ready) {
            Logger.info("RecoveryLog:::ready to request.");
            requesting = true;
            // Runs on a new thread because sendRequest reads the database while building the JSON.
            // getInstance returns this same object.
            new Thread(RecoveryRequestDify.getInstance()::sendRequest).start();
            return true;
        } else {
            Logger.info("RecoveryLog:::data not ready.");
            return false;
        }
    }

    /**
     * 发送请求
     */
    public void sendRequest() {
        String recoveryRequestInfo = buildRequestJson();
        if (TextUtils.isEmpty(recoveryRequestInfo)) {
            Logger.info("RecoveryRequestDifyUtil recoveryRequestInfo为空");
            requesting = false;
            RingApplication.events.recoveryRequestFinished.postValue(true);
            TodayProgressBarHelper.getInstance().hide(TodayProgressBarHelper.InfoType.RECOVERY);
            return;
        }
        requesting = true;
        new DifyClient().send(recoveryRequestInfo, DifyClient.RESPONSE_MODE)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::handleResponse, this::handleError);
    }

}
