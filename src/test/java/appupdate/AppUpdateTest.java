/*
 * Drives the whole update path on a fresh app. A local server offers a newer release and the main
 * screen shows the offer dialog; accepting it downloads the file through FileDownloader's service
 * and starts an installer intent. Network and download run off the main thread, so the test polls
 * and lets time pass between looks.
 */
package appupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.FreshApp;
import com.dravelio.ring.MainActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.AppInitializer;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Rule
    public final FreshApp fresh = new FreshApp();

    @Test
    public void mainScreenOffersTheNewerReleaseAndHandsItsDownloadToTheInstaller() throws Exception {
        System.setProperty(AppInitializer.SERVER_PROPERTY, StandInServer.startLocal(Paths.get("stubs/server/store.json")));
        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader binds its service; Robolectric hands it the binder of the service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(null,
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));

        fresh.open(MainActivity.class);
        // Up to 200 rounds of idle, about 10 seconds of real sleep, wait for the dialog; if none
        // appears, offer stays null and the next line fails.
        MaterialDialog offer = null;
        for (int i = 0; i < 200 && offer == null; i++) {
            idle();
            offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        }
        // The title shows the offered release's name and the stored new version code becomes 2,
        // both taken from store.json.
        assertEquals("1.1", offer.getTitleView().getText().toString());
        assertEquals(2, AppVersionUtils.getNewVersionCode());

        offer.getActionButton(DialogAction.POSITIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 200 && install == null; i++) {
            idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        // The installer gets an APK type and a content URI, and the cached update.apk must match
        // the served file byte for byte.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/releases/ring-1.1.apk")),
                Files.readAllBytes(new File(app.getCacheDir(), "update.apk").toPath()));
    }

    private static void idle() throws InterruptedException {
        // Runs main-looper tasks due within the next 50 ms of shadow time, then sleeps 50 ms of
        // real time so background threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }
}
