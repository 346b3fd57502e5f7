/*
 * Hosts the tab screens. initBinding connects the bottom navigation to the navigation controller
 * and republishes each destination change as an app-wide event. loadData starts the update check
 * and the ring config request; the request runs on the I/O scheduler and its result is saved on
 * the main thread.
 */
package com.dravelio.ring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityMainBinding;
import com.tomfitpro.ring.R;

import app.api.PhactApiClient;
import app.data.proxy.BandConfigRepository;
import app.rx.IoSchedulers;
import app.rx.SchedulerProvider;
import appupdate.AppUpdateManager;

/**
 * Links the bottom navigation view to the NavController of the nav host fragment, so tab taps
 * switch destinations. At its start it checks for an app update and asks the device server for the
 * ring models newer than the ones held.
 */
public class MainActivity extends BaseVbActivity<ActivityMainBinding> {
    public static Intent getCallingIntent(Context context) {
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task when this
        // intent starts it, so the user returns to the tabs.
        return new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void initBinding() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        // Tab taps then navigate, and the selected tab follows destination changes made in other
        // ways.
        NavigationUI.setupWithNavController(binding.navView, navController);
        // Each tab change is posted, so the tabs' screens know which one shows.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // The arguments are copied, so the destination's own Bundle is left unchanged; missing
            // arguments become an empty Bundle.
            Bundle tab = arguments != null ? new Bundle(arguments) : new Bundle();
            tab.putInt("extra_tab_item_id", destination.getId());
            RingApplication.events.tabSelected.setValue(tab);
        });
    }

    @Override
    protected void loadData() {
        AppUpdateManager.getInstance().checkVersion(this);
        // Sends the stored config version and the app's name; errors are only printed, so a failed
        // request leaves the stored config as it was.
        PhactApiClient.getInstance().getApi()
                .getBandConfig(BandConfigRepository.getVersion(), getString(R.string.app_name))
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(config -> new BandConfigRepository().save(config), Throwable::printStackTrace);
    }
}
