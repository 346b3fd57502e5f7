/*
 * Lets the user connect or disconnect the app from Health Connect by tapping one image, and keeps
 * a stored flag and a status label in step. A tap while connected only clears the flag. Otherwise
 * the code checks provider availability and then either opens the store listing or creates the
 * client and checks or requests the required permissions. onCreate fills requiredPermissions and
 * calls initBinding, onStart registers the result launcher, and every state change goes through
 * setConnected, which stores the flag before refreshing the label.
 */
package com.dravelio.ring.user.healthconnect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.common.component.AppBarTitleHelper;
import com.dravelio.ring.databinding.ActivityHealthconnectBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.tomfitpro.ring.R;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

import app.settings.HealthConnectSettings;

import app.rx.SchedulerProvider;

public class HealthConnectActivity extends BaseGrayStatusBarDbActivity<ActivityHealthconnectBinding> {
    /**
     * Instance field assigned only in the last branch of checkSdkAndConnect, which is the only
     * caller of requestPermissions.
     */
    HealthConnectClient healthConnectClient;

    /**
     * Starts empty and is replaced in onCreate; onPermissionResult compares against whichever set
     * is held when the result arrives.
     */
    Set requiredPermissions  = new HashSet();



    // 权限申请的结果，必须要用这个API
    ActivityResultLauncher permissionLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthconnect;
    }

    @Override
    protected void initBinding() {
        setActionBar();
        setTitle();
        notifyStateChanged(HealthConnectSettings.isHealthConnectConnected());

        binding.healthImg.setOnClickListener(v -> {
            onImageClicked();
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Filled before initBinding runs, so the set is already in place by the time a tap can
        // reach requestPermissions.
        requiredPermissions = HealthConnectManager.getPermissions();
        initBinding();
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
        //检测是否已经获得权限
        if (HealthConnectManager.hasAllPermissions(healthConnectClient)) { // 所有权限都已授权
            setConnected(true);
        } else {
            // A launch failure is not caught here, so it propagates up through checkSdkAndConnect
            // to the click handler.
            permissionLauncher.launch(requiredPermissions);
        }
    }

    private void onImageClicked() {
        boolean connected = HealthConnectSettings.isHealthConnectConnected();
        if (connected) {
            setConnected(false);
        } else {
            checkSdkAndConnect();
        }
    }

    private void checkSdkAndConnect(){
        // Availability is checked against the provider package given as the second argument, which
        // here is this app's own package name.
        int availabilityStatus = HealthConnectClient.getSdkStatus(this,getPackageName());

        if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE) {
            setConnected(false);
        } else if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            try {
                String uriString = "market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The intent targets the store package explicitly and passes the caller's package
                // name, and the flag is set off because the user has to tap again after updating.
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse(uriString));
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", getPackageName());
                startActivity(intent);

                setConnected(false);
            } catch (Exception e) {
                // Only failures while building or starting the store intent are caught here, and
                // the stored state is left as it was.
                Toasty.showShort(this, e.toString());

                Log.e("getHealthConnectClient Exception e: ", e.toString());
            }
        } else {
            // Neither the client creation nor the permission request in this branch is inside a
            // try block.
            healthConnectClient = HealthConnectClient.getOrCreate(this);

            // 根据健康数据类型的权限申请授权
            requestPermissions();
        }
    }

    private void registerPermissionLauncher() {
        // This contract is built without a provider package argument, and the callback receives
        // the set of granted permission strings.
        permissionLauncher = registerForActivityResult(PermissionController.createRequestPermissionResultContract(), (Set<String> result) -> {
                    onPermissionResult(result);
                }

        );
    }

    private void onPermissionResult(Set<String> permissions) {
        // 处理权限结果
        boolean connected = permissions.containsAll(requiredPermissions);

        setConnected(connected);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void updateConnectedState(Boolean connected) {
        binding.healthStateContent.setText(connected ?  R.string.android_health_tip_connected :  R.string.android_health_tip_disconnect);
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
     * Persists first, then refreshes the label.
     */
    private void setConnected(boolean connected) {
        HealthConnectSettings.setHealthConnectConnected(connected);

        notifyStateChanged(connected);
    }

    private void notifyStateChanged(boolean connected) {
        // The value passes through the scheduler from SchedulerProvider.mainThread() before
        // updateConnectedState touches the view.
        Observable.just(connected).observeOn(SchedulerProvider.mainThread()).subscribe(this::updateConnectedState);
    }


}
