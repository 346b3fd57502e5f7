/*
 * Hosts one navigation graph whose start fragment, title and toolbar icons are chosen by an
 * integer band data type taken from the launching intent. The static factory methods write the
 * extras, readExtras reads them back into fields, and setupNavGraph picks the destination and
 * hands the same values to the fragments as graph arguments under the same keys. Type 15 uses a
 * separate recovery title bar with tips and calendar buttons, while every other type uses the
 * standard bar, whose record and history icons dispatch by type. The stored date follows the
 * shared selectedDate and historyDate events, and leaving the screen resets selectedDate to today.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityBandDataStatisticsBinding;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenRecordsActivity;
import com.dravelio.ring.health.bloodpressure.BloodPressureRecordsActivity;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.hrv.HrvMeasureRecordsActivity;
import com.dravelio.ring.health.recovery.RecoveryTipsDialog;
import com.dravelio.ring.health.stress.StressMeasureRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutRecordsActivity;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.tomfitpro.ring.R;

import dates.DateUtils;

import java.util.Date;

import logging.Logger;

public class BandDataStatisticsActivity extends BaseDbActivity<ActivityBandDataStatisticsBinding> {
    /**
     * recordId stays -1 when no id extra was given. bandDataType picks the screen; readExtras
     * defaults it to 0, which matches no case in setupNavGraph and so throws there.
     */
    private int recordId = -1,bandDataType;
    /**
     * Never null once readExtras has run, because a missing extra becomes the current moment; the
     * date observers in loadData replace it later.
     */
    private Date date;
    /**
     * True when opened from a history list; it suppresses the record and history icons that would
     * lead back to the records, and changes what back does for workouts.
     */
    private boolean fromHistory;
    /**
     * Only read for type 12, where it is matched against WorkOutTrainingType values to pick the
     * toolbar title.
     */
    private int trainingType;

    /**
     * Both stores the date for later calendar launches and writes it to the recovery bar's date
     * label, so the two stay in step.
     */
    private void updateDateTitle(Date date) {
        this.date = date;
        String format = getString(R.string.global_date_format);
        String title = DateUtils.format(date, format);
        binding.barTitleRecovery.tvTitleDate.setText(title);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onTipsClicked(View view) {
        RecoveryTipsDialog.show(this);
    }

    /**
     * Finishing after the launch means going back from the calendar does not return to this
     * screen.
     */
    private void onCalendarClicked(View view) {
        startActivity(BaseCalendarHistoryActivity.getCallingIntent(this, date, bandDataType));
        finish();
    }

    private void onHistoryClicked(View view) {
        // Types 10 and 32 show no history icon, so it does nothing. An unknown type throws. For the
        // calendar types this screen finishes after launching.
        switch (bandDataType) {
            case 7:
                startActivity(HeartRateMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 11:
                startActivity(BaseCalendarHistoryActivity.getCallingIntent(this, date, bandDataType));
                finish();
                break;
            case 12:
                startActivity(WorkOutRecordsActivity.getCallingIntent(this));
                break;
            case 22:
                startActivity(BloodPressureRecordsActivity.getCallingIntent(this));
                break;
            case 10:
            case 32:
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
    }

    private void onRecordClicked(View view) {
        // Types 2, 3, 4, 5, 7, 12 and 32 deliberately do nothing on the record icon. Any type not
        // listed throws IllegalStateException.
        switch (bandDataType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 32:
            case 12:
                break;
            case 22:
                startActivity(BloodPressureRecordsActivity.getCallingIntent(this));
                break;
            case 7:
                break;
            case 11:
                startActivity(StressMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 6:
                startActivity(BloodOxygenRecordsActivity.getCallingIntent(this));
                break;
            case 8:
                startActivity(HeartRateMeasureRecordsActivity.getCallingIntent(this));
                break;
            case 9:
            case 10:
                startActivity(HrvMeasureRecordsActivity.getCallingIntent(this));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }
    }


    /**
     * The listener is always attached, but for types 8, 9, 6 and 11 the icon becomes the data
     * image only when the screen was not opened from history.
     */
    private void bindRecordClick() {
        binding.barTitle.ivRecord.setOnClickListener(this::onRecordClicked);
        if (bandDataType == 8 || bandDataType == 9 || bandDataType == 6 || bandDataType == 11) {
            if (!fromHistory) {
                binding.barTitle.ivRecord.setImageResource(R.drawable.ic_data);
            }
        }
    }
    private void setDate(Date date) {
        this.date = date;
    }
    /**
     * For type 15 the standard bar is hidden and the recovery bar shown, so titleResId and
     * drawableResId go unused. Otherwise drawableResId is applied to the record icon only when
     * isSetHistory is true and the screen was not opened from history; with false the icon keeps
     * its layout image.
     */
    private void setupTitleForDestination(NavGraph navGraph, int destinationId, int titleResId,int drawableResId, boolean isSetHistory) {
        navGraph.setStartDestination(destinationId);
        if (bandDataType == 15) {
            binding.barTitle.appbar.setVisibility(View.GONE);
            binding.barTitleRecovery.appbar.setVisibility(View.VISIBLE);
        } else {
            binding.barTitle.tvTitle.setText(titleResId);
            if (!fromHistory && isSetHistory) {
                binding.barTitle.ivRecord.setImageResource(drawableResId);
            }
        }

    }

    /**
     * Reads the fields set by readExtras, so it must run after it. A fresh graph is inflated on
     * every call, and setGraph with the bundle makes the extras the start destination's arguments.
     */
    private void setupNavGraph() {

        NavController navController = Navigation.findNavController(this, R.id.nav_host_band_data);

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.navigation_health_statistics);

        Bundle bundle = new Bundle();

        // The history icon: the calendar for the other types whose history is the calendar, the records
        // for blood pressure not opened from them; 2, 3 and 12 set theirs below, 7, 10 and 32 show none.
        binding.barTitle.ivHistory.setImageResource(bandDataType == 4 || bandDataType == 5 || bandDataType == 6 || bandDataType == 11 ? R.drawable.ic_date : bandDataType == 22 && !fromHistory ? R.drawable.ic_data : 0);
        // An unmatched type throws here, before setGraph, so no fragment is shown for it.
        switch (bandDataType) {
            case 2:
                binding.barTitle.ivHistory.setImageResource(R.drawable.ic_date);
                setupTitleForDestination(navGraph, R.id.navigation_activity_fragment, R.string.activity_title, R.drawable.ic_date,false);
                break;
            case 3:
                binding.barTitle.ivHistory.setImageResource(R.drawable.ic_date);
                setupTitleForDestination(navGraph, R.id.navigation_sleep_fragment, R.string.sleep_title, R.drawable.ic_date,false);
                break;
            case 7:
                navGraph.setStartDestination(R.id.navigation_once_heart_rate_fragment);
                binding.barTitle.tvTitle.setText(R.string.heart_rate_title);
                break;
            case 12:
                navGraph.setStartDestination(R.id.navigation_popular_workout_fragment);
                if (!fromHistory) {
                    binding.barTitle.ivHistory.setImageResource(R.drawable.ic_data);
                }
                // set title
                String[] train_names = getResources().getStringArray(R.array.training_names128);
                WorkOutTrainingType[] workTypes = WorkOutTrainingType.values();
                for (int i = 0; i < workTypes.length; i++) {
                    if (trainingType == workTypes[i].getValue()) {
                        if (trainingType == WorkOutTrainingType.AUTO_WALKING.getValue()) {
                            binding.barTitle.tvTitle.setText(train_names[0]);
                            break;
                        } else if (trainingType == WorkOutTrainingType.AUTO_RUNNING.getValue()) {
                            binding.barTitle.tvTitle.setText(train_names[1]);
                            break;
                        } else {
                            binding.barTitle.tvTitle.setText(train_names[i]);
                        }
                    }
                }
                break;
            case 15:
                setupTitleForDestination(navGraph, R.id.navigation_recovery_fragment, R.string.recovery_title,R.drawable.ic_nav_tips, false);
                break;
            case 22:
                setupTitleForDestination(navGraph, R.id.navigation_blood_pressure_fragment, R.string.blood_pressure_title,R.drawable.ic_data, true);
                break;
            case 5:
                setupTitleForDestination(navGraph, R.id.navigation_sleep_detail_fragment, R.string.sleep_title, R.drawable.ic_date,false);
                break;
            case 4:
                setupTitleForDestination(navGraph, R.id.navigation_activity_detail_fragment, R.string.activity_title,R.drawable.ic_date, false);
                break;

            case 11:
                setupTitleForDestination(navGraph, R.id.navigation_stress_fragment, R.string.stress_title,R.drawable.ic_data, true);
                break;
            case 6:
                setupTitleForDestination(navGraph, R.id.navigation_blood_oxygen_fragment, R.string.blood_oxygen_title,R.drawable.ic_data, true);
                break;
            case 10:
                setupTitleForDestination(navGraph, R.id.navigation_hrv_once_fragment, R.string.hrv_title,R.drawable.ic_data, true);
                break;
            case 32:
                setupTitleForDestination(navGraph, R.id.navigation_temp_once_fragment, R.string.skin_temperature_title, R.drawable.ic_data, true);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + bandDataType);
        }

        // The keys match the intent extras, so fragments read the same names whether they look at
        // the graph arguments or the intent.
        bundle.putSerializable("extra_date", date);
        bundle.putInt("extra_band_data_type", bandDataType);
        bundle.putBoolean("extra_data_from_history", fromHistory);
        bundle.putInt("extra_id", recordId);
        navController.setGraph(navGraph, bundle);

    }
    /**
     * Carries no date, so readExtras falls back to the current moment; the training type is only
     * used for workout titles.
     */
    public static Intent newIntentWithTraining(Context context, int id,int trainingType,int bandDataType,boolean fromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("training_type", trainingType);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }
    /**
     * Carries no date, so the screen opens on the current moment.
     */
    public static Intent newIntentForId(Context context, int id, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }

    /**
     * Carries no id, so recordId becomes -1.
     */
    public static Intent newIntentForDate(Context context, Date date, int bandDataType, boolean fromHistory) {
        Intent intent = new Intent(context, BandDataStatisticsActivity.class);
        intent.putExtra("extra_date", date);
        intent.putExtra("extra_band_data_type", bandDataType);
        intent.putExtra("extra_data_from_history", fromHistory);
        return intent;
    }
    /**
     * Also runs on onNewIntent, so every field is overwritten from the new intent, including
     * fallbacks for extras it lacks.
     */
    private void readExtras(Intent intent) {
        this.date = (Date) intent.getSerializableExtra("extra_date");
        if (date == null) {
            date = new Date();
         }
        recordId = intent.getIntExtra("extra_id", -1);
        bandDataType = intent.getIntExtra("extra_band_data_type", 0);
        trainingType = intent.getIntExtra("training_type", 0);
        fromHistory = intent.getBooleanExtra("extra_data_from_history", false);

        Logger.debug("getExtra data :" + date);
        Logger.debug("getExtra id :" + recordId);
        Logger.debug("getExtra type :" + bandDataType);
        Logger.debug("getExtra isFromHistory :" + fromHistory);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band_data_statistics;
    }

    @Override
    protected void initBinding() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_bg_ff));
        readExtras(getIntent());
        // Must follow readExtras, since the graph choice and its arguments come from the fields it
        // sets.
        setupNavGraph();
        Logger.debug("initBinding :");
        // On each selectedDate change the header is redrawn and the content is scrolled back to
        // the top.
        RingApplication.events.selectedDate.observe(this, this::refreshDateHeader);
    }

    /**
     * Formats the stored date field into the recovery bar's label with the global date format.
     */
    private void refreshDateHeader(Date date) {
        String format = getString(R.string.global_date_format);
        binding.barTitleRecovery.tvTitleDate.setText(DateUtils.format(this.date, format));
        binding.nsvContent.scrollTo(0, 0);
    }

    @Override
    protected void loadData() {
        // selectedDate and historyDate only update the stored date used when opening the calendar.
        // selectedDate also rewrites the recovery title.
        RingApplication.events.selectedDate.observe(this, this::setDate);
        RingApplication.events.historyDate.observe(this, this::setDate);
        RingApplication.events.selectedDate.observe(this, this::updateDateTitle);
    }

    @Override
    public void onBackPressed() {
        // The shared selectedDate is reset to today, so the next recovery screen does not open on
        // a date picked here.
        RingApplication.events.selectedDate.setValue(new Date()); // reset date to today
        // An unfinished workout session goes to the main screen and finishes this one rather than
        // popping back to whatever launched it.
        if (bandDataType == 12 && !fromHistory) {
            startActivity(MainActivity.getCallingIntent(this));
            finish();
        } else
            super.onBackPressed();
    }

    /**
     * Re-reads the extras and rebuilds the graph so a new type or date replaces the current
     * content; the toolbar click listeners are not rebound here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readExtras(intent);
        setupNavGraph();
    }

    @Override
    protected void setActionBar() {
        // Only the bar that setupTitleForDestination leaves visible gets listeners: the recovery
        // bar for type 15, the standard bar for the rest.
        if (bandDataType == 15) {
            binding.barTitleRecovery.ivTitleBack.setOnClickListener(this::onBackClicked);
            binding.barTitleRecovery.ivRecord.setOnClickListener(this::onTipsClicked);
            binding.barTitleRecovery.ivCalender.setOnClickListener(this::onCalendarClicked);
        } else {
            binding.barTitle.tvExpandedTitle.setVisibility(View.GONE);
            int colorWhite = ContextCompat.getColor(this, R.color.main_bg_ff);
            binding.barTitle.appbar.setBackgroundColor(colorWhite);
            binding.barTitle.toolbarLayout.setBackgroundColor(colorWhite);
            binding.barTitle.toolbar.setBackgroundColor(colorWhite);
            bindRecordClick();
            binding.barTitle.ivHistory.setOnClickListener(this::onHistoryClicked);
            binding.barTitle.ivTitleBack.setOnClickListener(this::onBackClicked);
        }
    }
}
