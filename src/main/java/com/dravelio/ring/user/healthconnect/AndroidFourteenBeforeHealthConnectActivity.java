/*
 * Lets the user connect or disconnect the app from Health Connect by tapping one image, and keeps
 * a persisted connected flag and a status label in step. A tap while the flag is set just clears
 * it. Otherwise checkSdkAndConnect checks provider availability: it sends the user to the store
 * listing when the provider needs an update, or it creates the client and asks requestPermissions
 * to check or request the set from HealthConnectManager. The grant result comes back through the
 * launcher registered in onStart, and every state change goes through setConnected.
 */
package com.dravelio.ring.user.healthconnect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.databinding.ActivityAndroidFourteenBeforeHealthConnectBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.tomfitpro.ring.R;

import io.reactivex.Observable;

import java.util.Set;

import app.settings.HealthConnectSettings;

import app.rx.SchedulerProvider;

import logging.Logger;

public class AndroidFourteenBeforeHealthConnectActivity extends BaseGrayStatusBarDbActivity<ActivityAndroidFourteenBeforeHealthConnectBinding> {
    /**
     * Static, so a client created by one instance is still there for later instances; it stays
     * null until the last branch of checkSdkAndConnect assigns it, and requestPermissions is
     * reached only after that assignment.
     */
    private static HealthConnectClient healthConnectClient;
    /**
     * Read once per instance at construction; onPermissionResult compares the granted permissions
     * against this set.
     */
    private final Set requiredPermissions = HealthConnectManager.getPermissions();

    private ActivityResultLauncher permissionLauncher;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AndroidFourteenBeforeHealthConnectActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_android_fourteen_before_health_connect;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        // Shows the stored state as soon as the screen opens, before any tap.
        notifyStateChanged(HealthConnectSettings.isHealthConnectConnected());

        binding.healthImg.setOnClickListener(v -> {
            onImageClicked();
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered once: a later start reuses the launcher, so its result keeps its callback.
        if (permissionLauncher == null) {
            registerPermissionLauncher();
        }
    }

    private void requestPermissions() {
        // Skips the system dialog when everything is already granted and marks the connection
        // straight away.
        if (HealthConnectManager.hasAllPermissions(healthConnectClient)) { // 所有权限都已授权
            setConnected(true);
        } else {
            try {
                permissionLauncher.launch(requiredPermissions);
            } catch (Exception e) {
                Log.e("Health Connect 141", e.toString());
            }
        }
    }

    private void onImageClicked() {
        boolean connected = HealthConnectSettings.isHealthConnectConnected();
        if (connected) {
            // Disconnecting only clears the stored flag and the label; nothing in this class
            // revokes Health Connect permissions.
            setConnected(false);
        } else {
            checkSdkAndConnect();
        }
    }

    private void checkSdkAndConnect(){
        // Status is read on every tap, so installing or updating the provider between taps changes
        // which branch runs.
        int availabilityStatus = HealthConnectClient.getSdkStatus(this);
        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE) {
            setConnected(false);
            return;
        }

        Logger.debug("getHealthConnectClient availabilityStatus: " + availabilityStatus);
        // The store listing is opened through an explicit store package, and the flag is set off
        // because the user has to tap again after updating.
        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            try {
                String uriString = "market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse(uriString));
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", getPackageName());
                startActivity(intent);

                setConnected(false);
            } catch (Exception e) {
                Toasty.showShort(this, e.toString());

                Logger.error("getHealthConnectClient Exception e: ", e.toString());
            }
        } else {
            try {
                // A failure while creating the client or requesting permissions is toasted and
                // logged, and the stored state is left unchanged.
                healthConnectClient = HealthConnectClient.getOrCreate(this);
                // 根据健康数据类型的权限申请授权
                requestPermissions();
            } catch (Exception e) {
                Toasty.showShort(this, e.toString());

                Logger.error("getHealthConnectClient checkPermissions Exception e: ", e.toString());
            }
        }
    }

    private void registerPermissionLauncher() {
        // The contract is built for the provider package passed here, and the callback receives
        // the set of granted permission strings.
        permissionLauncher = registerForActivityResult(PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata"), this::onPermissionResult);
    }

    private void onPermissionResult(Set<String> permissions) {
        // Only a full grant counts: if the user grants three of four required permissions,
        // containsAll is false and the flag is stored as disconnected.
        boolean connected = permissions.containsAll(requiredPermissions);

        setConnected(connected);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void updateConnectedState(Boolean connected) {
        // The Boolean is unboxed, and the label shows one of two fixed strings.
        binding.healthStateContent.setText(connected ? R.string.android_health_tip_connected :  R.string.android_health_tip_disconnect);
    }

    private void setTitle() {
        binding.barTitle.tvExpandedTitle.setText(R.string.android_health_connect_title);
        binding.barTitle.ivTitleBack
                .setImageResource(R.drawable.ic_back);
    }

    @Override
    protected void setActionBar() {
        AppBarTitleHelper appbarWrapper = new AppBarTitleHelper(binding.barTitle.appbar);
        appbarWrapper.bindTitles(binding.barTitle.tvTitle, binding.barTitle.tvExpandedTitle);
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack
                .setOnClickListener(this::onBackClicked);
    }

    /**
     * Persists first, then refreshes the label, so the setting and the text agree.
     */
    private void setConnected(boolean connected) {
        HealthConnectSettings.setHealthConnectConnected(connected);

        notifyStateChanged(connected);
    }

    private void notifyStateChanged(boolean connected) {
        // The value passes through the scheduler from SchedulerProvider.mainThread() before the
        // view is touched, so callers such as the permission callback do not need to run on that
        // thread.
        Observable.just(connected).observeOn(SchedulerProvider.mainThread()).subscribe(this::updateConnectedState);
    }


}
