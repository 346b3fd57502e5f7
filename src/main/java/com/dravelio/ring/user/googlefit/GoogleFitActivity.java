package com.dravelio.ring.user.googlefit;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityMainBinding;
import com.tomfitpro.ring.R;

/**
 * Links the bottom navigation view to the NavController of the nav host fragment, so tab taps
 * switch destinations.
 */
public class GoogleFitActivity extends BaseVbActivity<ActivityMainBinding> {
    @Override
    protected void initBinding() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    protected void loadData() {

    }
}
