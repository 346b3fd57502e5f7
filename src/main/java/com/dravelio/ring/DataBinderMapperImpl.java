/*
 * Maps this app's data-binding layouts to their binding classes, so the Android data binding
 * library can build a binding for an inflated view. A layout resource id is first turned into a
 * local id from 1 to 50 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * local id, checks the root view's tag against the one string it accepts and constructs the
 * matching binding class. getLayoutId goes the other way, from a tag string to a layout resource
 * id, and convertBrIdToString turns a small numeric id into a variable name. Adding a layout means
 * touching the import, the constant, the lookup entry, the switch case and the tag map together,
 * because a missing piece only shows up at run time.
 */
package com.dravelio.ring;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.databinding.ActivityAboutUsBindingImpl;
import com.dravelio.ring.databinding.ActivityAndroidFourteenBeforeHealthConnectBindingImpl;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBindingImpl;
import com.dravelio.ring.databinding.ActivityDailyTagDetailBindingImpl;
import com.dravelio.ring.databinding.ActivityDisplayCustomFunctionBindingImpl;
import com.dravelio.ring.databinding.ActivityDisplaySettingsBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareBindingImpl;
import com.dravelio.ring.databinding.ActivityFirmwareInformationBindingImpl;
import com.dravelio.ring.databinding.ActivityHealthconnectBindingImpl;
import com.dravelio.ring.databinding.ActivityOtherBindingImpl;
import com.dravelio.ring.databinding.ActivityProfileBindingImpl;
import com.dravelio.ring.databinding.ActivityWarrantyInformationBindingImpl;
import com.dravelio.ring.databinding.ActivityWorkoutGoalSettingBindingImpl;
import com.dravelio.ring.databinding.CardSleepBloodOxygenBindingImpl;
import com.dravelio.ring.databinding.CardSleepBodyClockBindingImpl;
import com.dravelio.ring.databinding.CardSleepChronotypeBindingImpl;
import com.dravelio.ring.databinding.CardSleepNapBindingImpl;
import com.dravelio.ring.databinding.CardSleepRatioBindingImpl;
import com.dravelio.ring.databinding.DailyTagShowMoreBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentActivityTopStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentBloodPressureStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentDailyTagDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentHomeSleepBindingImpl;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentMeBindingImpl;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBindingImpl;
import com.dravelio.ring.databinding.FragmentRecoveryBindingImpl;
import com.dravelio.ring.databinding.FragmentRecoveryDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepDetailBindingImpl;
import com.dravelio.ring.databinding.FragmentSleepPeriodStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentTempOnceStatisticsBindingImpl;
import com.dravelio.ring.databinding.FragmentTodayBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceBindBindingImpl;
import com.dravelio.ring.databinding.HeaderDeviceUnbindBindingImpl;
import com.dravelio.ring.databinding.HeaderSmartTouchBindingImpl;
import com.dravelio.ring.databinding.ItemRecoveryActivityBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepDurationBindingImpl;
import com.dravelio.ring.databinding.ItemRecoverySleepRatioBindingImpl;
import com.dravelio.ring.databinding.ItemStressRatioBindingImpl;
import com.dravelio.ring.databinding.ItemUserSettingBindingImpl;
import com.dravelio.ring.databinding.SleepAnalysisBindingImpl;
import com.dravelio.ring.databinding.SleepHeartRateBindingImpl;
import com.dravelio.ring.databinding.SleepHrvBindingImpl;
import com.dravelio.ring.databinding.SleepRatioBindingImpl;
import com.dravelio.ring.databinding.SleepTemperatureBindingImpl;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once during class initialization,
 * so any instance answers the same way. Its four methods override DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". Each constant must stay unique and
   * positive. If two layouts shared a number, they would land in the same switch case and one of
   * them would always fail that case's tag check.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYANDROIDFOURTEENBEFOREHEALTHCONNECT = 2;

  private static final int LAYOUT_ACTIVITYBANDDATASTATISTICS = 3;

  private static final int LAYOUT_ACTIVITYDAILYTAGDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDISPLAYCUSTOMFUNCTION = 5;

  private static final int LAYOUT_ACTIVITYDISPLAYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYFIRMWARE = 7;

  private static final int LAYOUT_ACTIVITYFIRMWAREINFORMATION = 8;

  private static final int LAYOUT_ACTIVITYHEALTHCONNECT = 9;

  private static final int LAYOUT_ACTIVITYOTHER = 10;

  private static final int LAYOUT_ACTIVITYPROFILE = 11;

  private static final int LAYOUT_ACTIVITYWARRANTYINFORMATION = 12;

  private static final int LAYOUT_ACTIVITYWORKOUTGOALSETTING = 13;

  private static final int LAYOUT_CARDSLEEPBLOODOXYGEN = 14;

  private static final int LAYOUT_CARDSLEEPBODYCLOCK = 15;

  private static final int LAYOUT_CARDSLEEPCHRONOTYPE = 16;

  private static final int LAYOUT_CARDSLEEPNAP = 17;

  private static final int LAYOUT_CARDSLEEPRATIO = 18;

  private static final int LAYOUT_DAILYTAGSHOWMORE = 19;

  private static final int LAYOUT_FRAGMENTACTIVITY = 20;

  private static final int LAYOUT_FRAGMENTACTIVITYSTATISTICS = 21;

  private static final int LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS = 22;

  private static final int LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS = 23;

  private static final int LAYOUT_FRAGMENTBLOODPRESSURESTATISTICS = 24;

  private static final int LAYOUT_FRAGMENTDAILYTAGDETAIL = 25;

  private static final int LAYOUT_FRAGMENTHOMESLEEP = 26;

  private static final int LAYOUT_FRAGMENTHRVONCESTATISTICS = 27;

  private static final int LAYOUT_FRAGMENTME = 28;

  private static final int LAYOUT_FRAGMENTONCEHEARTRATE = 29;

  private static final int LAYOUT_FRAGMENTRECOVERY = 30;

  private static final int LAYOUT_FRAGMENTRECOVERYDETAIL = 31;

  private static final int LAYOUT_FRAGMENTSLEEPDAYSTATISTICS = 32;

  private static final int LAYOUT_FRAGMENTSLEEPDETAIL = 33;

  private static final int LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS = 34;

  private static final int LAYOUT_FRAGMENTTEMPONCESTATISTICS = 35;

  private static final int LAYOUT_FRAGMENTTODAY = 36;

  private static final int LAYOUT_HEADERDEVICEBIND = 37;

  private static final int LAYOUT_HEADERDEVICEUNBIND = 38;

  private static final int LAYOUT_HEADERSMARTTOUCH = 39;

  private static final int LAYOUT_ITEMRECOVERYACTIVITY = 40;

  private static final int LAYOUT_ITEMRECOVERYSLEEP = 41;

  private static final int LAYOUT_ITEMRECOVERYSLEEPDURATION = 42;

  private static final int LAYOUT_ITEMRECOVERYSLEEPRATIO = 43;

  private static final int LAYOUT_ITEMSTRESSRATIO = 44;

  private static final int LAYOUT_ITEMUSERSETTING = 45;

  private static final int LAYOUT_SLEEPANALYSIS = 46;

  private static final int LAYOUT_SLEEPHEARTRATE = 47;

  private static final int LAYOUT_SLEEPHRV = 48;

  private static final int LAYOUT_SLEEPRATIO = 49;

  /**
   * This is the last of the 50 contiguous ids. The count matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag HashMap, and both collections grow if more layouts
   * are added.
   */
  private static final int LAYOUT_SLEEPTEMPERATURE = 50;

  // Maps layout resource ids to the local ids used in getDataBinder
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Keys are R.layout resource ids and values are the 1-based local constants, so
    // R.layout.activity_about_us maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_android_fourteen_before_health_connect, LAYOUT_ACTIVITYANDROIDFOURTEENBEFOREHEALTHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_band_data_statistics, LAYOUT_ACTIVITYBANDDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_tag_detail, LAYOUT_ACTIVITYDAILYTAGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_custom_function, LAYOUT_ACTIVITYDISPLAYCUSTOMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_settings, LAYOUT_ACTIVITYDISPLAYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware, LAYOUT_ACTIVITYFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_information, LAYOUT_ACTIVITYFIRMWAREINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_healthconnect, LAYOUT_ACTIVITYHEALTHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranty_information, LAYOUT_ACTIVITYWARRANTYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout_goal_setting, LAYOUT_ACTIVITYWORKOUTGOALSETTING);
    // The sleep card layouts take local ids 14 to 18. The order of these puts does not matter
    // because each one is independent, but each value must be the constant that its switch case
    // tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sleep_blood_oxygen, LAYOUT_CARDSLEEPBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sleep_body_clock, LAYOUT_CARDSLEEPBODYCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sleep_chronotype, LAYOUT_CARDSLEEPCHRONOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sleep_nap, LAYOUT_CARDSLEEPNAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sleep_ratio, LAYOUT_CARDSLEEPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_tag_show_more, LAYOUT_DAILYTAGSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_statistics, LAYOUT_FRAGMENTACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_top_statistics, LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_oxygen_statistics, LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_pressure_statistics, LAYOUT_FRAGMENTBLOODPRESSURESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_tag_detail, LAYOUT_FRAGMENTDAILYTAGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_sleep, LAYOUT_FRAGMENTHOMESLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hrv_once_statistics, LAYOUT_FRAGMENTHRVONCESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_once_heart_rate, LAYOUT_FRAGMENTONCEHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery, LAYOUT_FRAGMENTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recovery_detail, LAYOUT_FRAGMENTRECOVERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_day_statistics, LAYOUT_FRAGMENTSLEEPDAYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_detail, LAYOUT_FRAGMENTSLEEPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_period_statistics, LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_once_statistics, LAYOUT_FRAGMENTTEMPONCESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today, LAYOUT_FRAGMENTTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_device_bind, LAYOUT_HEADERDEVICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_device_unbind, LAYOUT_HEADERDEVICEUNBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_smart_touch, LAYOUT_HEADERSMARTTOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recovery_activity, LAYOUT_ITEMRECOVERYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recovery_sleep, LAYOUT_ITEMRECOVERYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recovery_sleep_duration, LAYOUT_ITEMRECOVERYSLEEPDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recovery_sleep_ratio, LAYOUT_ITEMRECOVERYSLEEPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stress_ratio, LAYOUT_ITEMSTRESSRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_setting, LAYOUT_ITEMUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_analysis, LAYOUT_SLEEPANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_heart_rate, LAYOUT_SLEEPHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_hrv, LAYOUT_SLEEPHRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_ratio, LAYOUT_SLEEPRATIO);
    // This final entry maps sleep_temperature to 50. A layout left out of this table makes
    // getDataBinder return null for it even if a switch case exists, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sleep_temperature, LAYOUT_SLEEPTEMPERATURE);
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId is not one of the 50
   * layouts above. A null result is not an error here; the data binding library can then ask the
   * mappers returned by collectDependencies. For a known layout, the view must carry a tag equal
   * to exactly the one string accepted for that layout, or an exception is thrown instead of a
   * binding being returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the local id from 1 to 50. Any id that was never put into
    // the table comes back as 0; for example, R.layout.fragment_me gives 28, while an unlisted
    // layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to read the tag. A view from any other layout therefore returns
    // null here even when it has no tag at all, instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, not from its children. It is held as an
      // Object, so a tag that is not a String fails every equals check below and ends in that
      // case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a plain RuntimeException before the
        // switch, so no per-layout IllegalArgumentException message is produced for a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the single accepted string, return a
      // new binding on a match, and throw otherwise. No case falls through, and every local id
      // from 1 to 50 has its own case, so control never leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Trace: layoutId R.layout.activity_about_us gives local id 1, this case is chosen, and
          // a root tagged "layout/activity_about_us_0" yields ActivityAboutUsBindingImpl built
          // from the same component and view. The literal is the receiver of equals, so the
          // comparison works for any non-null tag type.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached for any non-matching tag, such as "layout/fragment_me_0" on an
          // activity_about_us root. The message appends the received tag, so the wrong value
          // appears in the exception text.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // Long layout names are matched the same way. The accepted tag is "layout/" plus the
        // layout name plus "_0", and the whole string must match, not just a prefix.
        case  LAYOUT_ACTIVITYANDROIDFOURTEENBEFOREHEALTHCONNECT: {
          if ("layout/activity_android_fourteen_before_health_connect_0".equals(tag)) {
            return new ActivityAndroidFourteenBeforeHealthConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_android_fourteen_before_health_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANDDATASTATISTICS: {
          if ("layout/activity_band_data_statistics_0".equals(tag)) {
            return new ActivityBandDataStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_band_data_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYTAGDETAIL: {
          if ("layout/activity_daily_tag_detail_0".equals(tag)) {
            return new ActivityDailyTagDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_tag_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYCUSTOMFUNCTION: {
          if ("layout/activity_display_custom_function_0".equals(tag)) {
            return new ActivityDisplayCustomFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_custom_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYSETTINGS: {
          if ("layout/activity_display_settings_0".equals(tag)) {
            return new ActivityDisplaySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWARE: {
          if ("layout/activity_firmware_0".equals(tag)) {
            return new ActivityFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREINFORMATION: {
          if ("layout/activity_firmware_information_0".equals(tag)) {
            return new ActivityFirmwareInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHCONNECT: {
          if ("layout/activity_healthconnect_0".equals(tag)) {
            return new ActivityHealthconnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_healthconnect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHER: {
          if ("layout/activity_other_0".equals(tag)) {
            return new ActivityOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARRANTYINFORMATION: {
          if ("layout/activity_warranty_information_0".equals(tag)) {
            return new ActivityWarrantyInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranty_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKOUTGOALSETTING: {
          if ("layout/activity_workout_goal_setting_0".equals(tag)) {
            return new ActivityWorkoutGoalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workout_goal_setting is invalid. Received: " + tag);
        }
        // Card layouts start here at local id 14 and go through the same tag check. A card root
        // must carry its own card tag; another layout's tag throws.
        case  LAYOUT_CARDSLEEPBLOODOXYGEN: {
          if ("layout/card_sleep_blood_oxygen_0".equals(tag)) {
            return new CardSleepBloodOxygenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_blood_oxygen is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSLEEPBODYCLOCK: {
          if ("layout/card_sleep_body_clock_0".equals(tag)) {
            return new CardSleepBodyClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_body_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSLEEPCHRONOTYPE: {
          if ("layout/card_sleep_chronotype_0".equals(tag)) {
            return new CardSleepChronotypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_chronotype is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSLEEPNAP: {
          if ("layout/card_sleep_nap_0".equals(tag)) {
            return new CardSleepNapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_nap is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSLEEPRATIO: {
          if ("layout/card_sleep_ratio_0".equals(tag)) {
            return new CardSleepRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sleep_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYTAGSHOWMORE: {
          if ("layout/daily_tag_show_more_0".equals(tag)) {
            return new DailyTagShowMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_tag_show_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new FragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYSTATISTICS: {
          if ("layout/fragment_activity_statistics_0".equals(tag)) {
            return new FragmentActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYTOPSTATISTICS: {
          if ("layout/fragment_activity_top_statistics_0".equals(tag)) {
            return new FragmentActivityTopStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_top_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODOXYGENSTATISTICS: {
          if ("layout/fragment_blood_oxygen_statistics_0".equals(tag)) {
            return new FragmentBloodOxygenStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_oxygen_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOODPRESSURESTATISTICS: {
          if ("layout/fragment_blood_pressure_statistics_0".equals(tag)) {
            return new FragmentBloodPressureStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blood_pressure_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYTAGDETAIL: {
          if ("layout/fragment_daily_tag_detail_0".equals(tag)) {
            return new FragmentDailyTagDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_tag_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESLEEP: {
          if ("layout/fragment_home_sleep_0".equals(tag)) {
            return new FragmentHomeSleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHRVONCESTATISTICS: {
          if ("layout/fragment_hrv_once_statistics_0".equals(tag)) {
            return new FragmentHrvOnceStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hrv_once_statistics is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_me looks up to 28, and only the tag "layout/fragment_me_0"
        // returns FragmentMeBindingImpl. A root tagged "layout/fragment_today_0" throws here with
        // fragment_me in the message, even though fragment_today is itself a known layout.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONCEHEARTRATE: {
          if ("layout/fragment_once_heart_rate_0".equals(tag)) {
            return new FragmentOnceHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_once_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERY: {
          if ("layout/fragment_recovery_0".equals(tag)) {
            return new FragmentRecoveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYDETAIL: {
          if ("layout/fragment_recovery_detail_0".equals(tag)) {
            return new FragmentRecoveryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_detail is invalid. Received: " + tag);
        }
        // fragment_sleep_day_statistics (32) and fragment_sleep_period_statistics (34) are
        // distinct layouts with distinct tags. A view of one passed under the other's layout id
        // throws rather than building the wrong binding.
        case  LAYOUT_FRAGMENTSLEEPDAYSTATISTICS: {
          if ("layout/fragment_sleep_day_statistics_0".equals(tag)) {
            return new FragmentSleepDayStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_day_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPDETAIL: {
          if ("layout/fragment_sleep_detail_0".equals(tag)) {
            return new FragmentSleepDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPPERIODSTATISTICS: {
          if ("layout/fragment_sleep_period_statistics_0".equals(tag)) {
            return new FragmentSleepPeriodStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_period_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPONCESTATISTICS: {
          if ("layout/fragment_temp_once_statistics_0".equals(tag)) {
            return new FragmentTempOnceStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp_once_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAY: {
          if ("layout/fragment_today_0".equals(tag)) {
            return new FragmentTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
        }
        // header_device_bind and header_device_unbind are separate entries with separate tags.
        // Passing one's view under the other's layout id throws here instead of returning the
        // other binding class.
        case  LAYOUT_HEADERDEVICEBIND: {
          if ("layout/header_device_bind_0".equals(tag)) {
            return new HeaderDeviceBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_device_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDEVICEUNBIND: {
          if ("layout/header_device_unbind_0".equals(tag)) {
            return new HeaderDeviceUnbindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_device_unbind is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSMARTTOUCH: {
          if ("layout/header_smart_touch_0".equals(tag)) {
            return new HeaderSmartTouchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_smart_touch is invalid. Received: " + tag);
        }
        // Items 40 to 45 repeat the pattern. A binding object is created fresh on every call, so
        // binding many views of item_recovery_activity gives a new ItemRecoveryActivityBindingImpl
        // each time, and nothing is cached here.
        case  LAYOUT_ITEMRECOVERYACTIVITY: {
          if ("layout/item_recovery_activity_0".equals(tag)) {
            return new ItemRecoveryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOVERYSLEEP: {
          if ("layout/item_recovery_sleep_0".equals(tag)) {
            return new ItemRecoverySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOVERYSLEEPDURATION: {
          if ("layout/item_recovery_sleep_duration_0".equals(tag)) {
            return new ItemRecoverySleepDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_sleep_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOVERYSLEEPRATIO: {
          if ("layout/item_recovery_sleep_ratio_0".equals(tag)) {
            return new ItemRecoverySleepRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recovery_sleep_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRESSRATIO: {
          if ("layout/item_stress_ratio_0".equals(tag)) {
            return new ItemStressRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stress_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSETTING: {
          if ("layout/item_user_setting_0".equals(tag)) {
            return new ItemUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_setting is invalid. Received: " + tag);
        }
        // The sleep layouts without the card_ prefix, ids 46 to 50, are separate from the card
        // layouts. For example, sleep_ratio (49) and card_sleep_ratio (18) have different tags and
        // build different binding classes.
        case  LAYOUT_SLEEPANALYSIS: {
          if ("layout/sleep_analysis_0".equals(tag)) {
            return new SleepAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPHEARTRATE: {
          if ("layout/sleep_heart_rate_0".equals(tag)) {
            return new SleepHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPHRV: {
          if ("layout/sleep_hrv_0".equals(tag)) {
            return new SleepHrvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_hrv is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPRATIO: {
          if ("layout/sleep_ratio_0".equals(tag)) {
            return new SleepRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_ratio is invalid. Received: " + tag);
        }
        // This is the last case, local id 50. The switch has one case per constant from 1 to 50,
        // matching the fifty puts in the static block.
        case  LAYOUT_SLEEPTEMPERATURE: {
          if ("layout/sleep_temperature_0".equals(tag)) {
            return new SleepTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_temperature is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because each case inside the switch either returns or
    // throws. So null here always means the layout is not one of this mapper's 50.
    return null;
  }

  // No merged layouts here: only the tag of a known layout is checked
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-to-local translation as the single-view overload. A 0 for an
    // unknown layout skips the tag read entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the rest of the array is not read. For example,
      // R.layout.fragment_today with views[0] tagged "layout/fragment_today_0" throws nothing and
      // still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws a
        // RuntimeException instead of returning.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for any array,
    // whether or not the layout is known.
    return null;
  }

  /**
   * Works in the opposite direction to the tag checks: it turns a tag string into the R.layout
   * resource id, not the local id from 1 to 50. It returns 0 when the tag is null or unknown. For
   * example, "layout/sleep_hrv_0" gives R.layout.sleep_hrv, while "layout/sleep_hrv_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before InnerLayoutIdLookup is touched, so a null call does not
    // trigger that holder's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 50-entry map is therefore built on the first non-null call, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Checking for null before unboxing avoids a
    // NullPointerException and maps a miss to 0, the same miss value that getDataBinder uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its variable name through InnerBrLookup, such as 8 to "user" or 0 to
   * "_all". Ids outside 0 to 9 give null, because SparseArray.get returns null for a missing key,
   * and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout map, InnerBrLookup is built on the first use of its sKeys field, which here
    // is the first call of this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding fresh mapper instances. The order is the order of
   * the add calls: the base adapters mapper from the data binding library first, then the mappers
   * from three other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 equals the number of add calls below, so the backing array never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    // The last dependency comes from the com.dravelio.frame package, a sibling of this class's
    // package. Removing any line here drops that mapper from the returned list.
    result.add(new com.dravelio.frame.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table behind convertBrIdToString. It is abstract and cannot be
   * instantiated directly, and its static block runs on the first access to sKeys.
   */
  private abstract static class InnerBrLookup {
    /**
     * Holds ten entries, ids 0 to 9, and the capacity of 10 matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is "_all", and ids 1 to 9 follow the names in alphabetical order. A new name must use
      // a number not already in the table, or put would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "calculate");
      sKeys.put(2, "detailStatisticsViewModel");
      sKeys.put(3, "sleepDayViewModel");
      sKeys.put(4, "sleepViewModel");
      sKeys.put(5, "stressViewModel");
      sKeys.put(6, "todayViewModel");
      sKeys.put(7, "topviewModel");
      sKeys.put(8, "user");
      // viewModel at 9 is the highest id, so convertBrIdToString(10) returns null.
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its keys are the same 50 strings that
   * getDataBinder compares tags with, so a tag accepted there is found here; changing a string in
   * only one place breaks that match.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, with R.layout resource ids as values. It is read only through
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Example: "layout/activity_about_us_0" maps back to R.layout.activity_about_us, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to local id 1. A tag therefore round-trips through
      // getLayoutId and getDataBinder.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_android_fourteen_before_health_connect_0", R.layout.activity_android_fourteen_before_health_connect);
      sKeys.put("layout/activity_band_data_statistics_0", R.layout.activity_band_data_statistics);
      sKeys.put("layout/activity_daily_tag_detail_0", R.layout.activity_daily_tag_detail);
      sKeys.put("layout/activity_display_custom_function_0", R.layout.activity_display_custom_function);
      sKeys.put("layout/activity_display_settings_0", R.layout.activity_display_settings);
      sKeys.put("layout/activity_firmware_0", R.layout.activity_firmware);
      sKeys.put("layout/activity_firmware_information_0", R.layout.activity_firmware_information);
      sKeys.put("layout/activity_healthconnect_0", R.layout.activity_healthconnect);
      sKeys.put("layout/activity_other_0", R.layout.activity_other);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_warranty_information_0", R.layout.activity_warranty_information);
      sKeys.put("layout/activity_workout_goal_setting_0", R.layout.activity_workout_goal_setting);
      sKeys.put("layout/card_sleep_blood_oxygen_0", R.layout.card_sleep_blood_oxygen);
      sKeys.put("layout/card_sleep_body_clock_0", R.layout.card_sleep_body_clock);
      sKeys.put("layout/card_sleep_chronotype_0", R.layout.card_sleep_chronotype);
      sKeys.put("layout/card_sleep_nap_0", R.layout.card_sleep_nap);
      sKeys.put("layout/card_sleep_ratio_0", R.layout.card_sleep_ratio);
      sKeys.put("layout/daily_tag_show_more_0", R.layout.daily_tag_show_more);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_activity_statistics_0", R.layout.fragment_activity_statistics);
      sKeys.put("layout/fragment_activity_top_statistics_0", R.layout.fragment_activity_top_statistics);
      sKeys.put("layout/fragment_blood_oxygen_statistics_0", R.layout.fragment_blood_oxygen_statistics);
      sKeys.put("layout/fragment_blood_pressure_statistics_0", R.layout.fragment_blood_pressure_statistics);
      sKeys.put("layout/fragment_daily_tag_detail_0", R.layout.fragment_daily_tag_detail);
      sKeys.put("layout/fragment_home_sleep_0", R.layout.fragment_home_sleep);
      sKeys.put("layout/fragment_hrv_once_statistics_0", R.layout.fragment_hrv_once_statistics);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_once_heart_rate_0", R.layout.fragment_once_heart_rate);
      sKeys.put("layout/fragment_recovery_0", R.layout.fragment_recovery);
      sKeys.put("layout/fragment_recovery_detail_0", R.layout.fragment_recovery_detail);
      sKeys.put("layout/fragment_sleep_day_statistics_0", R.layout.fragment_sleep_day_statistics);
      sKeys.put("layout/fragment_sleep_detail_0", R.layout.fragment_sleep_detail);
      sKeys.put("layout/fragment_sleep_period_statistics_0", R.layout.fragment_sleep_period_statistics);
      sKeys.put("layout/fragment_temp_once_statistics_0", R.layout.fragment_temp_once_statistics);
      sKeys.put("layout/fragment_today_0", R.layout.fragment_today);
      sKeys.put("layout/header_device_bind_0", R.layout.header_device_bind);
      sKeys.put("layout/header_device_unbind_0", R.layout.header_device_unbind);
      sKeys.put("layout/header_smart_touch_0", R.layout.header_smart_touch);
      sKeys.put("layout/item_recovery_activity_0", R.layout.item_recovery_activity);
      sKeys.put("layout/item_recovery_sleep_0", R.layout.item_recovery_sleep);
      sKeys.put("layout/item_recovery_sleep_duration_0", R.layout.item_recovery_sleep_duration);
      sKeys.put("layout/item_recovery_sleep_ratio_0", R.layout.item_recovery_sleep_ratio);
      sKeys.put("layout/item_stress_ratio_0", R.layout.item_stress_ratio);
      sKeys.put("layout/item_user_setting_0", R.layout.item_user_setting);
      sKeys.put("layout/sleep_analysis_0", R.layout.sleep_analysis);
      sKeys.put("layout/sleep_heart_rate_0", R.layout.sleep_heart_rate);
      sKeys.put("layout/sleep_hrv_0", R.layout.sleep_hrv);
      sKeys.put("layout/sleep_ratio_0", R.layout.sleep_ratio);
      // This is the last of the 50 entries; each layout in INTERNAL_LAYOUT_ID_LOOKUP has exactly
      // one key here. A duplicate key would keep only the later value.
      sKeys.put("layout/sleep_temperature_0", R.layout.sleep_temperature);
    }
  }
}
