/*
 * Write-only holder of the advice request's inputs. Profile, activity and sleeps are plain
 * strings, so they are nested as text rather than as objects. trainingTime reads 0 and the strings
 * read null when never set.
 */
package com.dravelio.ring.health.recovery.model;

/**
 * The advice workflow's inputs: profile, yesterday's activity and seven days of sleep as JSON text,
 * yesterday's training minutes and the app's language.
 */
public class Inputs {
    private String userInfo;
    private String yesterdayActivity;
    private String sevenDaySleeps;
    private int trainingTime;
    private String lang;

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setYesterdayActivity(String yesterdayActivity) {
        this.yesterdayActivity = yesterdayActivity;
    }

    public void setSevenDaySleeps(String sevenDaySleeps) {
        this.sevenDaySleeps = sevenDaySleeps;
    }

    public void setTrainingTime(int trainingTime) {
        this.trainingTime = trainingTime;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
