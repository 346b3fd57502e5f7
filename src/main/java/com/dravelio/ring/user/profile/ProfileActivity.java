/*
 * Shows the user's profile as a list of gender, height, weight, birthday and step length, plus a
 * recommended step length, all supplied by ProfileViewModel. Tapping a row opens a date picker for
 * the birthday or a choice dialog for any other row. The chosen value is saved through the view
 * model, the list is rebuilt and the user info is sent to the ring. When the screen is opened from
 * the splash on the first app start, it acts as an onboarding step: the back arrow is hidden, a
 * Done button is shown, and leaving goes to the function guide instead of back. Leaving by either
 * button reports the profile as analytics user properties.
 */
package com.dravelio.ring.user.profile;

import app.dialog.DateSelectDialog;
import app.dialog.UserInfoChoiceDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravelio.frame.base.BaseDbActivity;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.databinding.ActivityProfileBinding;
import com.dravelio.ring.user.firstguide.FunctionGuideActivity;
import com.tomfitpro.ring.R;

import analytics.AnalyticsTracker;

import app.temperature.PreferenceStore;

import java.util.Date;

import app.settings.BirthdayUtils;
import app.settings.GenderUtils;
import app.settings.HeightUnits;
import app.settings.StepLengthSettings;
import app.settings.WeightSettings;
import app.settings.TemperatureSettings;
import app.settings.MeasurementSystemSettings;

import statusbar.StatusBarUtil;

import app.ble.command.DeviceCommander;

public class ProfileActivity extends BaseDbActivity<ActivityProfileBinding>
        implements View.OnClickListener, OnItemClickListener {

    private ProfileViewModel profileViewModel;

    private final ProfileAdapter adapter = new ProfileAdapter();
    /**
     * True only for the onboarding start. initBinding sets it, and setActionBar and onClick read
     * it, so it must be set before either of them runs.
     */
    private boolean firstOpen;

    public static Intent newIntent(Context context, boolean fromSplash) {
        Intent intent = new Intent(context, ProfileActivity.class);
        // The flag is stored under the "form_splash" key, the same key initBinding reads back.
        intent.putExtra("form_splash", fromSplash);
        return intent;
    }

    private void observeProfileItems() {
        // Each call gets a freshly built list in a new LiveData from the view model, so calling it
        // again after a save is what redraws the rows with the stored values.
        profileViewModel.loadProfileItems(this)
                .observe(this, adapter::setList);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rcvProfile.setLayoutManager(layoutManager);
        binding.rcvProfile.setHasFixedSize(true);
        binding.rcvProfile.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void showStepLengthRecommend(String stepLength) {
        binding.tvRecommendStepLength.setText(getString(R.string.profile_recommend_stride, stepLength));
    }

    private void setDoneButtonVisible(boolean show) {
        if (show) {
            binding.btnDone.setVisibility(View.VISIBLE);
        } else {
            binding.btnDone.setVisibility(View.GONE);
        }
    }

    private void saveBirthday(Date date) {
        profileViewModel.saveBirthday(date);
        observeProfileItems();
    }

    /**
     * systemSetting is the unit system the dialog returned with the value. It is passed on so the
     * view model stores the number in that unit.
     */
    private void saveInfo(ProfileBean.InfoType infoType, int info, int systemSetting) {
        profileViewModel.updateProfile(infoType, info, systemSetting);
        observeProfileItems();
    }

    private void setupDoneButton() {
        binding.btnDone.setOnClickListener(this);
    }

    private void setTitle() {
        binding.barTitle.tvTitle.setText(R.string.info_setting_title);
        binding.barTitle.tvExpandedTitle.setText(R.string.info_setting_title);
        binding.barTitle.ivTitleBack.setImageResource(R.drawable.ic_back);
    }

    private void observeStepLengthRecommend() {
        profileViewModel.getStepLengthText()
                .observe(this, this::showStepLengthRecommend);
    }

    private void showBirthdayPicker() {
        // The picker opens at the stored birthday. After a choice, the birthday is saved and the
        // list rebuilt before the user info is sent to the device.
        final Date date = BirthdayUtils.getBirthday();
        new DateSelectDialog(ProfileActivity.this)
                .setSelectedDate(date)
                .setType("birthday")
                .setOnDateChosenListener(new DateSelectDialog.DateChosenListener() {
                    @Override
                    public void onDateChosen(Date data) {
                        ProfileActivity.this.saveBirthday(data);
                        DeviceCommander.getInstance().sendUserInfo();
                    }
                }).show();
    }

    private void showInfoPicker(ProfileBean.InfoType infoType) {
        // The dialog is built for the tapped row's type. The chosen value is saved and the list
        // rebuilt before the user info is sent to the device.
        new UserInfoChoiceDialog(ProfileActivity.this, infoType)
                .setOnInfoSelectedListener(new UserInfoChoiceDialog.InfoSelectListener() {
                    @Override
                    public void onInfoSelected(ProfileBean.InfoType infoType, int info, int system) {
                        ProfileActivity.this.saveInfo(infoType, info, system);
                        DeviceCommander.getInstance().sendUserInfo();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash screen is installed before super.onCreate, which is the order the androidx
        // splash screen library expects.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initBinding() {
        // Only the first start, which comes from the splash, is the onboarding variant; the
        // function guide writes the preference when that start ends.
        boolean fromSplash = getIntent().getBooleanExtra("form_splash", false);
        // The preference defaults to true, so a missing value counts as a first open. A start that
        // did not come from the splash is never treated as a first open.
        firstOpen = fromSplash && PreferenceStore.getInstance()
                .getBoolean("first_open_app", true);
        if (fromSplash && firstOpen) {
            // On the first start, the measurement and temperature systems are reset before any
            // rows are built.
            MeasurementSystemSettings.syncMeasurementSystem();
            TemperatureSettings.resetTempSystem();
        }

        // setActionBar reads firstOpen, so it has to run after the lines above.
        setActionBar();
        setTitle();
        setupRecyclerView();
        setupDoneButton();
    }

    @Override
    protected void initViewModel() {
        profileViewModel = getViewModelProvider().get(ProfileViewModel.class);
    }

    @Override
    protected void loadData() {
        // The observers are attached first; then the recommended step length is computed and
        // pushed into stepLengthText.
        observeProfileItems();
        observeStepLengthRecommend();
        profileViewModel.refreshStepLengthText(this);
    }

    @Override
    protected void setActionBar() {
        new AppBarTitleHelper(binding.barTitle.appbar)
                .bindTitles(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        // On the first open, the back arrow is made INVISIBLE rather than GONE, so it keeps its
        // space in the bar, and it gets no click listener. The Done button is visible only in that
        // case.
        if (firstOpen) {
            binding.barTitle.ivTitleBack.setVisibility(View.INVISIBLE);
        } else {
            binding.barTitle.ivTitleBack.setOnClickListener(this);
        }
        setDoneButtonVisible(firstOpen);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_bg_ff));

        int bgColor = ContextCompat.getColor(this, R.color.main_bg_ff);

        binding.barTitle.appbar.setBackgroundColor(bgColor);
        binding.barTitle.toolbarLayout.setBackgroundColor(bgColor);
        binding.barTitle.toolbar.setBackgroundColor(bgColor);

    }

    private void openFunctionGuide() {
        startActivity(new Intent(this, FunctionGuideActivity.class));
    }

    private void reportUserProfile() {
        // Values are reported in metric with unit suffixes; for example, a weight of 70 is sent as
        // "70" followed by the kg string. Gender 0 maps to the female label and any other value to
        // the male label.
        String unitMale = getString(R.string.unit_male);

        int userAge = BirthdayUtils.getAge();
        int weightKg = WeightSettings.getWeightKg();
        int heightCm = HeightUnits.getHeightCm();
        int stepLengthForDisplay = StepLengthSettings.getStepLengthForDisplay();
        String userGender = GenderUtils.getGender() == 0 ? getString(R.string.unit_female) : unitMale;
        String userWeight = weightKg + getString(R.string.unit_kg);
        String userHeight = heightCm + getString(R.string.unit_cm);
        String userStepSize = stepLengthForDisplay + getString(R.string.unit_cm);

        AnalyticsTracker.getInstance().setUserProperty("user_age", String.valueOf(userAge));
        AnalyticsTracker.getInstance().setUserProperty("user_gender", userGender);
        AnalyticsTracker.getInstance().setUserProperty("user_weight", userWeight);
        AnalyticsTracker.getInstance().setUserProperty("user_height", userHeight);
        AnalyticsTracker.getInstance().setUserProperty("user_step_size", userStepSize);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Done and back share one path: on the first open they go to the function guide, otherwise
        // they go back. The profile is reported in both cases.
        switch (view.getId()) {
            case R.id.btn_done:
            case R.id.iv_title_back:
                if (firstOpen) {
                    openFunctionGuide();
                } else {
                    onBackPressed();
                }
                reportUserProfile();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's type, not its position, picks the dialog: BIRTHDAY gets the date picker and
        // every other type gets the choice dialog for that type.
        ProfileBean item = (ProfileBean) adapter.getData().get(position);
        ProfileBean.InfoType infoType = item.getType();
        if (infoType == ProfileBean.InfoType.BIRTHDAY) {
            showBirthdayPicker();
        } else {
            showInfoPicker(infoType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume records a page view for this screen.
        AnalyticsTracker.getInstance().trackPage("ProfileActivity", "信息设置页");
    }
}
