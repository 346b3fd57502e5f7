/*
 * Checks the Me tab of the main screen, and the screens its menu opens, against a ring put in
 * range through CRPBleClient and a local server started once for the class. Before each test the
 * ring at C0:00:00:00:00:11 is saved as bound, with a band config row for its firmware type, and
 * Rx io work is moved onto the calling thread. Tests set the ring's reported capabilities with
 * ring.setState keys that start with ring., then connect, open the tab and read its RecyclerView
 * after laying it out by hand. Assertions compare what the tab shows and what reaches the ring
 * through getState with the stored settings.
 */
package com.dravelio.ring.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.conn.bean.CRPDailyGoalsInfo;
import com.crrepa.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.crrepa.ble.conn.type.CRPDisplayFeature;
import com.crrepa.ble.conn.type.CRPRFPower;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.crrepa.ble.conn.type.CRPVibrationLevel;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.alarm.AlarmMainActivity;
import com.dravelio.ring.user.camera.GestureCameraActivity;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.dravelio.ring.user.device.DeviceScanActivity;
import com.dravelio.ring.user.display.DisplaySettingsActivity;
import com.dravelio.ring.user.findring.FindRingActivity;
import com.dravelio.ring.user.firmware.FirmwareActivity;
import com.dravelio.ring.user.goalsetting.GoalSettingActivity;
import com.dravelio.ring.user.healthconnect.HealthConnectActivity;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;
import com.dravelio.ring.user.othersetting.OtherSettingActivity;
import com.dravelio.ring.user.profile.ProfileActivity;
import com.dravelio.ring.user.strava.activity.StravaMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tomfitpro.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.AppInitializer;
import app.settings.BandSettings;
import app.settings.BatteryPrefs;
import app.settings.GenderUtils;
import app.settings.GoalConfig;
import db.DbManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import ring.ble.BleConnectionManager;
import server.StandInServer;

/** The user tab, as the app shows it from its main screen, and the screens its menu opens. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {
    /**
     * Bound in bindRing; the removal test replaces it with a second ring.
     */
    private CRPBleDevice ring;
    /**
     * Set only by openUserTab; showUserTab and nextStarted read it, so they work only after the
     * tab has been opened.
     */
    private MainActivity main;

    @Rule
    public final FreshApp fresh = new FreshApp();

    /**
     * Runs once for the class: starts StandInServer from stubs/server/store.json and sets the
     * string it returns as the AppInitializer.SERVER_PROPERTY system property.
     */
    @BeforeClass
    public static void startServerStandIn() throws Exception {
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
    }

    @Before
    public void bindRing() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "stand-in-device");
        // Work scheduled on Rx io runs at once on the calling thread, so its results are in place
        // when the test asserts; resetSchedulers undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The config row is keyed to firmware type R1, the same type saved below for the bound
        // ring.
        DbManager.getInstance().getDaoSession().getBandConfigEntityDao()
                .insertOrReplace(new BandConfigEntity(1L, "R1", "Ring", new byte[]{1, 1, 1, 1, 1, 1, 1}, 0));
        // The ring goes in range at the same address that is saved as bound below, with a scan
        // record naming it Ring.
        ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:11",
                new CRPScanRecordInfo("Ring", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        BandSettings.saveBoundDevice("Ring", "C0:00:00:00:00:11");
        BandSettings.saveBandFirmwareType("R1");
        BandSettings.setBandActive(true);
    }

    @After
    public void resetSchedulers() {
        // Removes the io handler so the trampoline does not carry over into other test classes.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the connection to the bound ring and idles so its callbacks have run; tests that
     * change what the ring reports disconnect, set the states and call this again.
     */
    private void connect() {
        BleConnectionManager.getInstance().establishConnection();
        idle();
    }

    private RecyclerView openUserTab() {
        main = fresh.open(MainActivity.class);
        return showUserTab();
    }

    /** Taps Me on the main screen that is open, which makes the tab's view anew. */
    private RecyclerView showUserTab() {
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_user);
        idle();
        RecyclerView list = main.findViewById(R.id.rcv_user_band_options);
        // Nothing lays the list out in the test, so it is measured and laid out by hand at 1080 by
        // 5000 pixels; the tall height gives every row a view holder, which findViewById and
        // findViewHolderForAdapterPosition need.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog() {
        // Idles first so a dialog shown by a posted task already exists.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted() {
        // Pops the next Intent the main activity started, or null if there is none; each call
        // consumes one.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Clicks the menu row of this type and returns what it started. */
    private Intent openRow(RecyclerView list, UserItemModel.SettingType type) {
        // Searches the adapter's data for the first row of the given type and returns null when
        // none has it; a caller that reads getComponent then fails.
        UserSettingAdapter adapter = (UserSettingAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getSettingType() == type) {
                // Lets main-looper work due within one second run and lays out again, so the view
                // holder matches the current data before the click.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                list.layout(0, 0, 1080, 5000);
                // The header views come before the data rows, so data index i sits at adapter
                // position i plus the header count.
                list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.performClick();
                return nextStarted();
            }
        }
        return null;
    }

    @Test
    public void headerShowsBoundRingNameStateAndBattery() {
        // Battery 80 is set before connecting, and the header is expected to show it as 80%.
        ring.setState("battery", 80);
        connect();
        RecyclerView list = openUserTab();

        assertEquals("Ring", text(list, R.id.tv_user_device_name));
        assertEquals(main.getString(R.string.ble_connected), text(list, R.id.tv_user_device_connect_state));
        assertEquals("80%", text(list, R.id.tv_user_device_battery));
    }

    @Test
    public void removingTheRingShowsTheAddRingButtonAndNoneOfItsRows() {
        // Touch mode 0 makes the smart touch switch appear, so its absence later shows that the
        // removal took effect.
        makeRingThatCanDoAll();
        ring.setState("ring.touch_mode", 0);
        connect();
        RecyclerView list = openUserTab();
        assertNotNull(list.findViewById(R.id.sbtn_smart_touch));
        list.findViewById(R.id.btn_user_remove_device).performClick();
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // Moves to Today first, so that showUserTab below switches tabs again.
        main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_today);
        idle();
        list = showUserTab();

        assertNull(list.findViewById(R.id.sbtn_smart_touch));
        // After removal the ring is disconnected, the stored MAC address is empty, no indicator
        // light or display row remains, and the add ring button opens DeviceScanActivity.
        assertFalse(BleConnectionManager.getInstance().isConnected());
        assertEquals("", BandSettings.getMacAddress());
        for (UserItemModel row : ((UserSettingAdapter) list.getAdapter()).getData()) {
            assertFalse(Arrays.asList(UserItemModel.SettingType.INDICATOR_LIGHT,
                    UserItemModel.SettingType.DISPLAY_SETTING).contains(row.getSettingType()));
        }
        list.findViewById(R.id.btn_bound_device).performClick();
        assertEquals(DeviceScanActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second ring that reports no capabilities is bound and connected; the tab shows none of
        // the capability rows and no smart touch switch.
        ring = CRPBleClient.putInRange("Ring", "C0:00:00:00:00:12",
                new CRPScanRecordInfo("Ring", CRPScanRecordInfo.McuPlatform.PLATFORM_GOODIX, 1, 9));
        BandSettings.saveBoundDevice("Ring", "C0:00:00:00:00:12");
        BandSettings.saveBandFirmwareType("R1");
        BandSettings.setBandActive(true);
        connect();
        assertEquals(Collections.emptyList(), ringRowsShown(list));
        assertNull(list.findViewById(R.id.sbtn_smart_touch));
    }

    @Test
    public void renamingSendsTheNameAndRestoringSendsTheDefault() {
        // The pencil opens a name dialog; ok sends the typed name to the ring and shows it in the
        // header.
        ring.setState("ring.name_editable", true);
        connect();
        RecyclerView list = openUserTab();
        list.findViewById(R.id.iv_user_device_edit).performClick();
        Dialog nameDialog = latestDialog();
        ((TextView) nameDialog.findViewById(R.id.tv_edittext_content)).setText("My ring");
        nameDialog.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("My ring", ring.getState("name"));
        assertEquals("My ring", text(list, R.id.tv_user_device_name));

        // Restore then ok sends Ring, the name saved as bound in bindRing, and keeps it as the
        // bound name.
        list.findViewById(R.id.iv_user_device_edit).performClick();
        latestDialog().findViewById(R.id.tv_restore).performClick();
        latestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("Ring", ring.getState("name"));
        assertEquals("Ring", BandSettings.getBoundDeviceName());
    }

    @Test
    public void smartTouchIsSwitchedAndItsTypeSentUnlessTheBatteryIsLow() {
        // Touch mode 0 makes the smart touch row appear.
        ring.setState("ring.touch_mode", 0);
        connect();
        RecyclerView list = openUserTab();
        CompoundButton touchSwitch = list.findViewById(R.id.sbtn_smart_touch);

        // At battery 4 the switch turns back off and nothing is sent; the latest dialog is
        // dismissed so it does not remain open for the later steps.
        BatteryPrefs.saveBattery(4);
        touchSwitch.setChecked(true);
        assertFalse(touchSwitch.isChecked());
        assertNull(ring.getState("smart_touch"));
        latestDialog().dismiss();

        // At battery 60 switching on sends true.
        BatteryPrefs.saveBattery(60);
        touchSwitch.setChecked(true);
        assertEquals(true, ring.getState("smart_touch"));
        list.findViewById(R.id.ll_home_user_touch_type).performClick();
        Dialog typeDialog = latestDialog();
        RadioGroup types = typeDialog.findViewById(R.id.rg_smart_touch);
        // The music option is found by the start of its label rather than by id; selecting it and
        // tapping done sends CRPRemoteControlType.PLAYER and shows the music label in the row.
        for (int i = 0; i < types.getChildCount(); i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            if (type.getText().toString().startsWith(main.getString(R.string.touch_control_music))) {
                type.performClick();
            }
        }
        typeDialog.findViewById(R.id.btn_done).performClick();
        assertEquals(CRPRemoteControlType.PLAYER, ring.getState("remote_control_type"));
        assertEquals(main.getString(R.string.touch_control_music), text(list, R.id.tv_home_user_touch_type));

        // Switching off while connected sends false; once the ring is disconnected, switching on
        // is refused and the ring keeps false.
        touchSwitch.setChecked(false);
        ring.disconnect();
        idle();
        touchSwitch.setChecked(true);
        assertFalse(touchSwitch.isChecked());
        assertEquals(false, ring.getState("smart_touch"));
    }

    /**
     * Sets every capability key the rows depend on; tests call it before connect().
     */
    private void makeRingThatCanDoAll() {
        ring.setState("ring.name_editable", true);
        ring.setState("ring.notification_types", Arrays.asList(0, 1));
        ring.setState("ring.display_feature", CRPDisplayFeature.STEPS);
        ring.setState("ring.alarm", true);
        ring.setState("ring.gesture_camera", true);
        ring.setState("ring.sos", true);
        ring.setState("ring.vibration_level", CRPVibrationLevel.MEDIUM);
        ring.setState("ring.rf_power", CRPRFPower.NORMAL);
    }

    /** What shows of the ring's functions: the menu rows, the rename pencil and the Other settings rows. */
    private List<Object> ringRowsShown(RecyclerView list) {
        // Idles and lays out again so rows added after connecting have view holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<Object> shown = new ArrayList<>();
        // Collects only the five capability-dependent menu types in adapter order, then the entry
        // names of visible views in array order; the order matters because the result is compared
        // with a list.
        for (UserItemModel row : ((UserSettingAdapter) list.getAdapter()).getData()) {
            if (Arrays.asList(UserItemModel.SettingType.INDICATOR_LIGHT, UserItemModel.SettingType.DISPLAY_SETTING,
                    UserItemModel.SettingType.ALARM, UserItemModel.SettingType.GESTURE_CAMERA,
                    UserItemModel.SettingType.SEARCH_RING).contains(row.getSettingType())) {
                shown.add(row.getSettingType());
            }
        }
        // A new Other settings screen is opened on each call; the pencil is looked up in the tab
        // list, the other ids on that screen.
        Activity others = fresh.open(OtherSettingActivity.class);
        for (int id : new int[]{R.id.iv_user_device_edit, R.id.ll_alarm, R.id.rl_sos, R.id.rl_vibration_intensity,
                R.id.rl_bluetooth_transmission_range}) {
            // The ternary picks where each id is looked up: iv_user_device_edit in the tab list,
            // every other id on the Other settings screen.
            View view = id == R.id.iv_user_device_edit ? list.findViewById(id) : others.findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                shown.add(main.getResources().getResourceEntryName(id));
            }
        }
        return shown;
    }

    /**
     * With no capability states nothing shows; after a disconnect, setting all capabilities and
     * connecting again, the same list shows every row and view, in the order ringRowsShown builds.
     */
    @Test
    public void rowsShowWhatTheRingReportsItCanDo() {
        connect();
        RecyclerView list = openUserTab();
        assertEquals(Collections.emptyList(), ringRowsShown(list));

        ring.disconnect();
        idle();
        makeRingThatCanDoAll();
        connect();
        assertEquals(Arrays.asList(UserItemModel.SettingType.INDICATOR_LIGHT, UserItemModel.SettingType.DISPLAY_SETTING,
                UserItemModel.SettingType.ALARM, UserItemModel.SettingType.GESTURE_CAMERA,
                UserItemModel.SettingType.SEARCH_RING, "iv_user_device_edit", "ll_alarm", "rl_sos",
                "rl_vibration_intensity", "rl_bluetooth_transmission_range"), ringRowsShown(list));
    }

    @Test
    public void eachMenuRowOpensItsScreen() {
        makeRingThatCanDoAll();
        connect();
        RecyclerView list = openUserTab();
        // Pairs each row type with the activity its click must start; HashMap order does not
        // matter because each row is opened and checked on its own.
        Map<UserItemModel.SettingType, String> screens = new HashMap<>();
        screens.put(UserItemModel.SettingType.GOAL, GoalSettingActivity.class.getName());
        screens.put(UserItemModel.SettingType.PROFILE, ProfileActivity.class.getName());
        screens.put(UserItemModel.SettingType.INDICATOR_LIGHT, IndicatorLightActivity.class.getName());
        screens.put(UserItemModel.SettingType.DISPLAY_SETTING, DisplaySettingsActivity.class.getName());
        screens.put(UserItemModel.SettingType.OTHERS, OtherSettingActivity.class.getName());
        screens.put(UserItemModel.SettingType.SEARCH_RING, FindRingActivity.class.getName());
        screens.put(UserItemModel.SettingType.ALARM, AlarmMainActivity.class.getName());
        screens.put(UserItemModel.SettingType.GESTURE_CAMERA, GestureCameraActivity.class.getName());
        screens.put(UserItemModel.SettingType.FIRMWARE, FirmwareActivity.class.getName());
        screens.put(UserItemModel.SettingType.STRAVA, StravaMainActivity.class.getName());
        screens.put(UserItemModel.SettingType.CUSTOMER_SERVICE, CustomerWebActivity.class.getName());
        screens.put(UserItemModel.SettingType.ABOUT, AboutActivity.class.getName());
        screens.put(UserItemModel.SettingType.HEALTH_CONNECT, HealthConnectActivity.class.getName());
        screens.put(UserItemModel.SettingType.BACKGROUNB_RUN, WebActivity.class.getName());

        for (Map.Entry<UserItemModel.SettingType, String> screen : screens.entrySet()) {
            assertEquals(screen.getValue(), openRow(list, screen.getKey()).getComponent().getClassName());
        }
    }

    @Test
    public void userTabShowsTheUnreadTicketsTheServerHolds() {
        RecyclerView list = openUserTab();
        UserSettingAdapter adapter = (UserSettingAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getSettingType() == UserItemModel.SettingType.CUSTOMER_SERVICE) {
                View row = list.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView;
                assertEquals(View.VISIBLE, row.findViewById(R.id.iv_item_badge).getVisibility());
                return;
            }
        }
        throw new AssertionError("no customer service row");
    }

    @Test
    public void profileFromAnEmptyDatabaseIsStoredAndSent() {
        connect();
        RecyclerView list = openUserTab();
        // ProfileActivity is opened with the Intent that the Profile row started.
        Activity profile = fresh.open(ProfileActivity.class,
                openRow(list, UserItemModel.SettingType.PROFILE));
        RecyclerView rows = profile.findViewById(R.id.rcv_profile);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // The first profile row opens the gender wheel; position 0 is stored as gender 0, sent as
        // item 3 of the user_info list and shown as female.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog genderDialog = latestDialog();
        genderDialog.<MyWheelPicker>findViewById(R.id.wp_user_info).setSelectedItemPosition(0);
        genderDialog.findViewById(R.id.tv_done).performClick();
        idle();

        assertEquals(0, GenderUtils.getGender());
        assertEquals(0, ((List<?>) ring.getState("user_info")).get(3));
        assertEquals(profile.getString(R.string.unit_female), text(rows, R.id.tv_profile_info));
    }

    @Test
    public void goalsAreStoredAndSentOnLeaving() {
        connect();
        RecyclerView list = openUserTab();
        GoalSettingActivity goals = fresh.open(GoalSettingActivity.class,
                openRow(list, UserItemModel.SettingType.GOAL));
        MyWheelPicker steps = goals.findViewById(R.id.wp_daily_step);
        // Moves the wheel to the index of 12000 in its data; back then stores and sends the goal
        // and finishes the screen.
        steps.setSelectedItemPosition(steps.getData().indexOf(12000));
        goals.onBackPressed();

        assertEquals(12000, GoalConfig.getDailySteps());
        assertEquals(12000, ((CRPDailyGoalsInfo) ring.getState("daily_goals")).getSteps());
        assertTrue(goals.isFinishing());
    }

    @Test
    public void trainingDaysSwitchedOffReachTheRingAsOff() {
        connect();
        GoalSettingActivity goals = fresh.open(GoalSettingActivity.class);
        goals.<CompoundButton>findViewById(R.id.sbtn_training_day).setChecked(true);
        goals.<CompoundButton>findViewById(R.id.cb_monday).setChecked(true);
        goals.onBackPressed();
        assertTrue(((CRPTrainingDayGoalsInfo) ring.getState("training_day_goals")).isEnable());

        goals = fresh.open(GoalSettingActivity.class);
        goals.<CompoundButton>findViewById(R.id.sbtn_training_day).setChecked(false);
        goals.onBackPressed();
        CRPTrainingDayGoalsInfo sent = (CRPTrainingDayGoalsInfo) ring.getState("training_day_goals");
        assertFalse(sent.isEnable());
        assertEquals(0, sent.getTrainingDays());
    }
}
