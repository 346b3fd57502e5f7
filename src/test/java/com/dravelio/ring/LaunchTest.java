/*
 * Opens MainActivity with the manifest's launch intent and checks that the bottom navigation shows
 * four tabs. Choosing the user tab must post a Bundle on events.tabSelected carrying that tab's id
 * under extra_tab_item_id.
 */
package com.dravelio.ring;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    @Test
    public void launcherOpensMainActivityWithItsTabs() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.tomfitpro.ring");
        // The launch intent is passed as the starting intent, as a launcher start would pass it.
        BottomNavigationView nav = fresh.open(MainActivity.class, intent).findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(4, nav.getMenu().size());

        nav.setSelectedItemId(R.id.navigation_user);
        Bundle tab = RingApplication.events.tabSelected.getValue();
        assertEquals(R.id.navigation_user, tab.getInt("extra_tab_item_id"));
    }
}
