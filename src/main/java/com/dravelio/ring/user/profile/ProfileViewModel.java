/*
 * Builds the profile rows and the recommended step length text from stored settings, and saves the
 * edits made on the profile screen. Text is formatted for the current measurement system: system 0
 * uses the metric formats and any other value uses the imperial ones. Saving a height re-estimates
 * the stored step length unless the user has set one. Saving a step length marks it as user-set,
 * so later height changes leave it alone. Birthday and gender saves post to the shared application
 * events.
 */
package com.dravelio.ring.user.profile;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.crrepa.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.RingApplication;
import com.tomfitpro.ring.R;

import guard.StepLengthGuard;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.settings.BirthdayUtils;
import app.settings.GenderUtils;
import app.settings.HeightUnits;
import app.settings.StepLengthSettings;
import app.settings.WeightSettings;
import app.settings.MeasurementSystemSettings;

import app.ble.command.BandCommandManager;

public class ProfileViewModel extends AndroidViewModel {
    /**
     * Holds the recommended step length text. The activity observes it, and refreshStepLengthText
     * writes it.
     */
    MutableLiveData<String> stepLengthText = null;

    public ProfileViewModel(Application application) {
        super(application);
        stepLengthText = new MutableLiveData<String>();
    }

    /**
     * For system 0 the value is printed as it is, in the cm format. Otherwise it is treated as
     * inches and split into feet and inches, so 70 gives 5 and 10. Step length and the
     * recommendation are also formatted through this method.
     */
    private String formatHeight(Context context, int height, int system) {
        String format;
        if (system == 0) {
            format = String.format(context.getString(R.string.height_cm_format), height);
        } else {
            int ft = height / 12;
            int in = height % 12;
            format = String.format(context.getString(R.string.height_inch_format), ft, in);
        }
        return format;
    }

    private String formatWeight(Context context, int weight, int system) {
        // Only the format string changes with the system; the number is printed as it is stored.
        return String.format(
                system == 0 ? context.getString(R.string.weight_kg_format) :
                        context.getString(R.string.weight_lb_format), weight);
    }

    private ProfileBean createBirthdayItem(Context context) {
        ProfileBean birthday = new ProfileBean();
        birthday.setType(ProfileBean.InfoType.BIRTHDAY);
        birthday.setTitle(R.string.info_setting_birthday);
        Date birth = BirthdayUtils.getBirthday();
        String birthStr = DateUtils.format(birth, context.getString(R.string.year_month_day_format));
        birthday.setInfo(birthStr);
        return birthday;
    }

    private ProfileBean createGenderItem(Context context) {
        ProfileBean genderItem = new ProfileBean();
        genderItem.setType(ProfileBean.InfoType.GENDER);
        genderItem.setTitle(R.string.info_setting_gender);
        // Gender 1 shows the male label and any other value shows the female label.
        String genderStr = GenderUtils.getGender() == 1 ? context.getString(R.string.unit_male) :
                context.getString(R.string.unit_female);
        genderItem.setInfo(genderStr);
        return genderItem;
    }

    private ProfileBean createHeightItem(Context context, int system) {
        ProfileBean heightItem = new ProfileBean();
        heightItem.setType(ProfileBean.InfoType.HEIGHT);
        heightItem.setTitle(R.string.info_setting_height);
        String heightStr = formatHeight(context, HeightUnits.getHeight(), system);
        heightItem.setInfo(heightStr);
        return heightItem;
    }

    private ProfileBean createStepLengthItem(Context context, int system) {
        ProfileBean strideItem = new ProfileBean();
        strideItem.setType(ProfileBean.InfoType.STEP_LENGTH);
        strideItem.setTitle(R.string.info_setting_step_length);
        // Step length goes through the height formatter, so in imperial mode it is also shown as
        // feet and inches.
        String strideStr = formatHeight(context, StepLengthSettings.getStepLengthForUnit(),
                system);
        strideItem.setInfo(strideStr);
        return strideItem;
    }

    private ProfileBean createWeightItem(Context context, int system) {
        ProfileBean weightItem = new ProfileBean();
        weightItem.setType(ProfileBean.InfoType.WEIGHT);
        weightItem.setTitle(R.string.info_setting_weight);
        String weightStr = formatWeight(context, WeightSettings.getWeight(), system);
        weightItem.setInfo(weightStr);
        return weightItem;
    }

    private void saveStepLength(int systemSetting) {
        // A step length set by the user is not replaced by the estimate
        if (StepLengthGuard.isSet()) {
            return;
        }

        StepLengthSettings.saveEstimatedStepLength(systemSetting, HeightUnits.getHeightCm());
    }

    public MutableLiveData<String> getStepLengthText() {
        return stepLengthText;
    }

    public LiveData<List<ProfileBean>> loadProfileItems(Context context) {
        // The order of the add calls sets the row order on screen. Each call returns a new
        // LiveData that already holds the list.
        int system = MeasurementSystemSettings.getMeasurementSystem();
        MutableLiveData<List<ProfileBean>> liveData = new MutableLiveData<>();
        List<ProfileBean> profileBeanList = new ArrayList<>();
        profileBeanList.add(createGenderItem(context));
        profileBeanList.add(createHeightItem(context, system));
        profileBeanList.add(createWeightItem(context, system));
        profileBeanList.add(createBirthdayItem(context));
        profileBeanList.add(createStepLengthItem(context, system));
        liveData.setValue(profileBeanList);
        return liveData;
    }

    public void saveBirthday(Date birth) {
        BirthdayUtils.setBirthday(birth);
        // The age derived from the stored birthday is posted to the shared userAge event. Then
        // today's history is requested from the band.
        int age = BirthdayUtils.getAge();
        RingApplication.events.userAge.setValue(age);
        BandCommandManager.getInstance().syncHistory(CRPHistoryDay.TODAY);
    }

    public void updateProfile(ProfileBean.InfoType infoType, int info, int systemSetting) {
        // BIRTHDAY has no case here because it is saved through saveBirthday; any other type not
        // listed does nothing.
        switch (infoType) {
            case GENDER:
                GenderUtils.setGender(info);
                // info is used as an index into GenderUtils.GENDERS, so it must be a valid index
                // for that array.
                RingApplication.events.userGender.setValue(GenderUtils.GENDERS[info]);
                break;
            case HEIGHT:
                // The height is stored first because both the step length estimate and the
                // recommendation read the stored height in cm.
                HeightUnits.saveHeight(systemSetting, info);
                saveStepLength(systemSetting);
                refreshStepLengthText(RingApplication.getAppContext());
                break;
            case WEIGHT:
                WeightSettings.saveWeight(systemSetting, info);
                break;
            case STEP_LENGTH:
                StepLengthSettings.saveStepLength(systemSetting, info);
                // Setting the guard makes saveStepLength skip later estimates.
                StepLengthGuard.set(true);
                break;
        }
    }

    /**
     * The recommendation is computed from the stored height in cm and the current system, then
     * formatted with formatHeight, so in imperial mode it is shown as feet and inches.
     */
    public void refreshStepLengthText(Context context) {
        int system = MeasurementSystemSettings.getMeasurementSystem();
        int heightForRecommend = HeightUnits.getHeightCm();
        int recommendStepLength =
                StepLengthSettings.getStepLengthValue(system, heightForRecommend);
        String recommendStepLengthText = formatHeight(context, recommendStepLength, system);

        stepLengthText.setValue(recommendStepLengthText);

    }
}
