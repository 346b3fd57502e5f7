/*
 * Drives the ring settings screens under Robolectric and checks that each user action is saved in
 * the app's settings classes and also passed on to a bound ring. Each test binds a ring at its own
 * address through the FreshApp rule, sets some stored values, opens one screen, then acts through
 * small helpers: click and toggle or switchTo touch views, pick turns the wheel of the latest
 * dialog and taps done, and confirm taps ok. Every helper ends by idling the main looper, so
 * queued work has run before the assertions read ring.getState and the settings classes.
 */
package com.dravelio.ring.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPVibrationLevel;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.dravelio.ring.user.alarm.AlarmMainActivity;
import com.dravelio.ring.user.display.DisplayCustomFunctionActivity;
import com.dravelio.ring.user.display.DisplaySettingsActivity;
import com.dravelio.ring.user.findring.FindRingActivity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.dravelio.ring.user.sos.SOSActivity;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.data.proxy.HeartRateAlertRepository;
import app.settings.ActivityReminderSettings;
import app.settings.AlarmFeature;
import app.settings.BandNotificationSettings;
import app.settings.BloodOxygenPrefs;
import app.settings.BluetoothRangeOptions;
import app.settings.BrightnessPrefs;
import app.settings.CustomDisplayChecker;
import app.settings.HeartRateSettings;
import app.settings.LowBatterySettings;
import app.settings.MeasurementSystemSettings;
import app.settings.MenstrualSettings;
import app.settings.ScreenSettings;
import app.settings.SosSettings;
import app.settings.StressSettings;
import app.settings.TemperatureSettings;
import app.settings.VibrationSettings;
import app.temperature.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Supplies bindRing and open; the CRPBleDevice that bindRing returns is where each test reads
     * what reached the ring.
     */
    @Rule
    public final FreshApp fresh = new FreshApp();

    /**
     * Runs every task already queued on the main looper, so handlers, posted callbacks and
     * observers set off by a tap have finished before a test checks their effects.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view with this id, then idles so the screen's reaction, such as an opened dialog,
     * is in place for the next step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Flips a switch to the opposite of its current state, so the test needs no knowledge of its
     * start value.
     */
    private static void toggle(Activity activity, int id) {
        CompoundButton button = activity.findViewById(id);
        switchTo(activity, id, !button.isChecked());
    }

    /**
     * Sets an exact state; CompoundButton.setChecked calls its listener only when the state
     * changes, so setting the state the switch already holds sends nothing.
     */
    private static void switchTo(Activity activity, int id, boolean checked) {
        ((CompoundButton) activity.findViewById(id)).setChecked(checked);
        idle();
    }

    /** Turns the wheel of the dialog shown to the given position and taps done. */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel can sit at any depth in the dialog, so it is found by searching down from the
        // decor view instead of by id.
        findWheel(dialog.getWindow().getDecorView()).setSelectedItemPosition(position);
        dialog.findViewById(R.id.tv_done).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the view itself if it is a MyWheelPicker, otherwise the
     * first wheel found among its children in order, and null when the subtree holds none; for a
     * view that is not a ViewGroup the loop condition fails at once.
     */
    private static MyWheelPicker findWheel(View view) {
        if (view instanceof MyWheelPicker) {
            return (MyWheelPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MyWheelPicker wheel = findWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /**
     * Taps ok in the most recent dialog, for screens that ask before acting, such as the Bluetooth
     * range and power off.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    /**
     * Each switch on the Other settings screen is flipped, and the value on the ring is compared
     * with what the settings class now holds, so the test passes whichever way each switch
     * started.
     */
    @Test
    public void otherSettingsSwitchesStoreAndReachTheRing() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:15:01");
        // Stored before the screen opens, so the blood oxygen and stress switches are built from
        // known values.
        BloodOxygenPrefs.saveType(1);
        StressSettings.setStressInterval(0);
        OtherSettingActivity activity = fresh.open(OtherSettingActivity.class);

        toggle(activity, R.id.sbtn_reminder_to_move);
        assertEquals(ActivityReminderSettings.isEnabled(), ((CRPActivityReminderInfo) ring.getState("activity_reminder")).isEnable());
        // Off then on makes the listener fire with on even if the switch already showed on; the
        // ring is then expected to get a limit of 160, with the stored alert enabled.
        switchTo(activity, R.id.sbtn_heart_rate_alert, false);
        switchTo(activity, R.id.sbtn_heart_rate_alert, true);
        assertEquals(160, ring.getState("heart_rate_alert"));
        assertTrue(new HeartRateAlertRepository().getAlert().getEnable());
        toggle(activity, R.id.sbtn_blood_oxygen_sleep);
        assertEquals(BloodOxygenPrefs.getTimingInterval(), ring.getState("blood_oxygen_interval"));
        toggle(activity, R.id.sbtn_stress_full_day);
        assertEquals(StressSettings.getStressInterval(), ring.getState("stress_interval"));
        toggle(activity, R.id.sbtn_menstrual_cycle);
        assertEquals(MenstrualSettings.isMenstrualCycleEnabled(), ring.getState("menstrual_cycle"));
        // The low battery reminder is only compared with its switch; no ring state is checked for
        // it.
        toggle(activity, R.id.sbtn_low_battery_remider);
        assertEquals(((CompoundButton) activity.findViewById(R.id.sbtn_low_battery_remider)).isChecked(),
                LowBatterySettings.isLowBatteryReminderEnabled());
    }

    /**
     * Each row opens a wheel dialog; the chosen position is stored as an index, while the ring
     * receives the value or level that each assertion names.
     */
    @Test
    public void otherSettingsChoicesStoreAndReachTheRing() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:15:02");
        // Intensity 1 and range 0 are stored first, so the picks of 2 and 1 below are real
        // changes.
        VibrationSettings.setVibrationIntensity(1);
        BluetoothRangeOptions.setRange(0);
        OtherSettingActivity activity = fresh.open(OtherSettingActivity.class);

        click(activity, R.id.rl_unit_format);
        pick(1);
        assertEquals(1, MeasurementSystemSettings.getMeasurementSystem());
        click(activity, R.id.rl_temp_unit_format);
        pick(1);
        assertEquals(1, TemperatureSettings.getTempSystem());
        click(activity, R.id.rl_heart_rate_intervals);
        pick(1);
        assertEquals(1, HeartRateSettings.getHrInterval());
        // Wheel position 1 is stored as interval index 1 but reaches the ring as 10.
        assertEquals(10, ring.getState("heart_rate_interval"));
        click(activity, R.id.rl_vibration_intensity);
        // Position 2 is stored as intensity 2 and sent as CRPVibrationLevel.WEAK.
        pick(2);
        assertEquals(CRPVibrationLevel.WEAK, ring.getState("vibration_level"));
        assertEquals(2, VibrationSettings.getVibrationIntensity());
        // Posting 0 to the shared vibrationIntensity event changes the label straight away to
        // Strong, apart from any pick.
        RingApplication.events.vibrationIntensity.setValue(0);
        assertEquals("Strong", ((TextView) activity.findViewById(R.id.tv_vibration_intensity)).getText().toString());

        // This row asks before acting: after pick the stored range is still 0, and only confirm
        // stores 1, sends CRPRFPower.HIGH and shows Long range.
        click(activity, R.id.rl_bluetooth_transmission_range);
        pick(1);
        assertEquals(0, BluetoothRangeOptions.getRange());
        confirm();
        assertEquals(1, BluetoothRangeOptions.getRange());
        assertEquals(CRPRFPower.HIGH, ring.getState("rf_power"));
        assertEquals("Long range", ((TextView) activity.findViewById(R.id.tv_bluetooth_transmission_range)).getText().toString());

        // With the alert switched on, wheel position 120 of the maximum heart rate is expected to
        // arrive as 180 on the ring and in the repository.
        switchTo(activity, R.id.sbtn_heart_rate_alert, true);
        click(activity, R.id.ll_maximum_heart_rate);
        pick(120);
        assertEquals(180, ring.getState("heart_rate_alert"));
        assertEquals(180, (int) new HeartRateAlertRepository().getAlert().getHr());
    }

    /**
     * The first tap only asks: the ring state stays null until ok, then becomes true, and the
     * latest dialog then shows the success title.
     */
    @Test
    public void powerOffAsksThenSwitchesTheRingOff() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:15:03");
        OtherSettingActivity activity = fresh.open(OtherSettingActivity.class);

        click(activity, R.id.rl_power_off);
        assertEquals(null, ring.getState("ring.power_off"));
        confirm();
        assertEquals(true, ring.getState("ring.power_off"));
        assertEquals(activity.getString(R.string.device_power_off_alert_sucess_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * The screen-on switch starts off; turning it on stores the flag and sends a display time of
     * 5, position 2 stores index 2 and sends 15, brightness index 2 is sent as 2, and turning the
     * switch off sends 0.
     */
    @Test
    public void displaySettingsAreStoredAndSent() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:15:04");
        ScreenSettings.setScreenEnabled(false);
        DisplaySettingsActivity activity = fresh.open(DisplaySettingsActivity.class);
        // The cover is hidden while connected; the shared connectionState event showing 0 makes it
        // visible, and 2 hides it again.
        View cover = activity.findViewById(R.id.view_cover);
        assertEquals(View.GONE, cover.getVisibility());

        switchTo(activity, R.id.iv_display_continue_switch, true);
        assertTrue(ScreenSettings.isScreenEnabled());
        assertEquals(5, ring.getState("display_time"));
        click(activity, R.id.rl_display_time);
        pick(2);
        assertEquals(2, ScreenSettings.getOffScreenTime());
        assertEquals(15, ring.getState("display_time"));
        click(activity, R.id.rl_brightness);
        pick(2);
        assertEquals(2, BrightnessPrefs.getBrightnessIndex());
        assertEquals(2, ring.getState("brightness"));
        switchTo(activity, R.id.iv_display_continue_switch, false);
        assertEquals(0, ring.getState("display_time"));

        RingApplication.events.connectionState.setValue(0);
        assertEquals(View.VISIBLE, cover.getVisibility());
        RingApplication.events.connectionState.setValue(2);
        assertEquals(View.GONE, cover.getVisibility());
    }

    /**
     * The choice comes from a popup window, not a dialog, so the popup is fetched from the
     * application shadow; the steps item stores index 1, sends CRPDisplayFeature.STEPS and
     * relabels the button.
     */
    @Test
    public void customFunctionIsStoredAndSent() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:15:05");
        DisplayCustomFunctionActivity activity = fresh.open(DisplayCustomFunctionActivity.class);
        TextView button = activity.findViewById(R.id.btn_display_custom_function);

        button.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_step_item).performClick();
        idle();
        assertEquals(1, CustomDisplayChecker.getCustomFunctionIndex());
        assertEquals(CRPDisplayFeature.STEPS, ring.getState("display_feature"));
        assertEquals("Steps", button.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left, top,
        // right, bottom.
        assertEquals(R.drawable.ic_unfold, shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void notificationSwitchedOnIsStoredAndReachesTheRing() {
        // Kept in a variable because the same address binds the ring and finds the adapter's
        // remote device.
        String address = "C0:00:00:00:15:06";
        CRPBleDevice ring = fresh.bindRing(address);
        BandNotificationSettings.saveNotificationList(new Integer[]{0, 1});
        // The device is marked bonded and the SMS permissions are granted before the screen opens,
        // so it starts from that state.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS);
        IndicatorLightActivity activity = fresh.open(IndicatorLightActivity.class);
        assertEquals("Other apps' notifications need notification access for this app.",
                ((TextView) activity.findViewById(R.id.tv_accessibility_hint)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rcv_message_list);
        // Two types were saved, so two rows show; after the second row (type 1) is switched on,
        // leaving with back is expected to send [1] to the ring and store the list as the string
        // [1].
        assertEquals(2, list.getChildCount());
        ((CompoundButton) list.getChildAt(1).findViewById(R.id.sbtn_message)).setChecked(true);
        idle();
        activity.onBackPressed();

        assertEquals(Collections.singletonList(1), ring.getState("notification_types"));
        assertEquals("[1]", PreferenceStore.getInstance().getString("band_notification_enabled", null));
    }

    /**
     * Setting hour 6 sends hour 6, minute 0 and the enabled flag, and stores 6 * 60 = 360 minutes;
     * the SOS switch sends its stored flag, and the find button sends true.
     */
    @Test
    public void alarmSosAndFindRingScreensSendTheirCommands() {
        CRPBleDevice ring = fresh.bindRing("C0:00:00:00:15:07");
        AlarmMainActivity alarm = fresh.open(AlarmMainActivity.class);
        toggle(alarm, R.id.sbtn_alarm);
        ((TimePicker) alarm.findViewById(R.id.tp_alarm)).setHour(6);
        assertEquals(Arrays.asList(6, 0, AlarmFeature.isAlarmEnabled()), ring.getState("alarm"));
        assertEquals(6 * 60, AlarmFeature.getAlarmTime());

        SOSActivity sos = fresh.open(SOSActivity.class);
        toggle(sos, R.id.sbtn_sos);
        assertEquals(SosSettings.isSosEnabled(), ring.getState("sos"));

        FindRingActivity find = fresh.open(FindRingActivity.class);
        click(find, R.id.btn_find_ring);
        assertEquals(true, ring.getState("find_ring"));
    }
}
