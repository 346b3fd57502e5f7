/*
 * Opens the firmware-restore screen for the bound ring's address.
 */
package app.bootloader;

import android.content.Intent;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.firmware.restore.RestoreFirmwareActivity;

import app.settings.BandSettings;

/**
 * The bound ring waits in its bootloader: its firmware is restored before anything else.
 */
public class BootLoaderStarter {
    public void start() {
        // Starting a screen from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // and the flag lets this call run from anywhere in the app.
        RingApplication.getContext().startActivity(RestoreFirmwareActivity
                .newIntent(RingApplication.getContext(), BandSettings.getMacAddress())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
