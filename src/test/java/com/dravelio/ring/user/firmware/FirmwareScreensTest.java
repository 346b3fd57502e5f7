/*
 * Opens the firmware, warranty and about screens and compares the text each one shows with the
 * same string resources formatted by the test. The firmware test saves the ring's current version
 * first, passes the offered version in the intent, and checks which screen the upgrade button
 * starts. The warranty test points the app at a locally started server and binds a ring. It then
 * polls until a warranty is stored before it compares the state text.
 */
package com.dravelio.ring.user.firmware;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.dravelio.ring.user.about.AboutActivity;
import com.dravelio.ring.user.firmware.warranty.ActivationStateBean;
import com.dravelio.ring.user.firmware.warranty.WarrantyInformationActivity;
import com.tomfitpro.ring.R;

import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AppInitializer;
import app.settings.BandSettings;
import app.settings.WarrantySettings;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FirmwareScreensTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void firmwareScreenShowsTheNewerFirmwareAndOpensItsUpgrade() {
        BandSettings.saveBandVersion("R1-1-1.0");
        MainActivity main = fresh.open(MainActivity.class);
        FirmwareActivity screen = fresh.open(FirmwareActivity.class,
                FirmwareActivity.newIntent(main, new FirmwareModel(0, "R1-1-1.1", "Fixes"), false));
        // The current version is the one saved through BandSettings above. The new version and its
        // notes come from the FirmwareModel in the intent.
        assertEquals(screen.getString(R.string.firmware_current_version, "R1-1-1.0"), text(screen, R.id.tv_current_version));
        assertEquals(screen.getString(R.string.firmware_new_version, "R1-1-1.1", "Fixes"), text(screen, R.id.tv_new_version));

        screen.findViewById(R.id.btn_upgrade).performClick();
        // The activity shadow only records the started intent, so this checks which screen the
        // click asks for without opening it.
        assertEquals(FirmwareUpgradeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void warrantyScreenActivatesTheBoundRingAndKeepsItsState() throws Exception {
        // The property is set before the screen opens. Its value is what StandInServer.startLocal
        // returns after starting from the JSON file.
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
        BandSettings.saveBoundDevice("Ring", "C0:00:00:00:00:21");
        WarrantyInformationActivity screen = fresh.open(WarrantyInformationActivity.class);
        // Polls at most 100 times with 50 ms sleeps, about five seconds in all. Each round runs
        // the main looper's tasks, so a result posted back from another thread gets handled.
        for (int i = 0; i < 100 && !WarrantySettings.hasWarranty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivationStateBean state = WarrantySettings.getWarranty();
        assertEquals(1, state.getActiveStatus());
        assertEquals(screen.getString(R.string.warranty_activated, state.getActiveTime(), state.getExpiredTime()),
                text(screen, R.id.tv_warranty_state));
    }

    @Test
    public void aboutScreenShowsTheAppVersion() {
        AboutActivity screen = fresh.open(AboutActivity.class);
        // Expects "1.0" formatted into the about_version string.
        assertEquals(screen.getString(R.string.about_version, "1.0"), text(screen, R.id.tv_version));
    }
}
