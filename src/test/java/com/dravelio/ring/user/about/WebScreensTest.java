/*
 * Opens the app's web screens under Robolectric and checks the URL each one hands to its WebView,
 * read back from the WebView shadow. One test gives the guide screen a title, an app name and a
 * base URL. The other sets the device's Android ID and then opens the customer screen. Each
 * activity is opened through the FreshApp rule.
 */
package com.dravelio.ring.user.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravelio.ring.FreshApp;
import com.dravelio.ring.user.customer.CustomerWebActivity;
import com.tomfitpro.ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Rule
    public final FreshApp fresh = new FreshApp();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void backgroundRunGuideAsksForThePageOfTheApp() {
        Activity screen = fresh.open(WebActivity.class, WebActivity.newIntentWithAppName(context,
                "Run in background", "Smart Ring", "https://sdk.vendor.example/backend/"));
        assertEquals("Run in background", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The app name is added to the base URL as the app_name query parameter with its space
        // percent-encoded, so "Smart Ring" becomes "?app_name=Smart%20Ring".
        assertEquals("https://sdk.vendor.example/backend/?app_name=Smart%20Ring", loadedUrl(screen));
    }

    @Test
    public void customerServiceOpensForThisDeviceAndApp() {
        // The ID is written into secure settings before the screen opens, so the device_id
        // parameter can be checked against a known value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Activity screen = fresh.open(CustomerWebActivity.class, CustomerWebActivity.newIntent(context, "https://access.vendor.example"));
        Uri page = Uri.parse(loadedUrl(screen));
        assertEquals("access.vendor.example", page.getHost());
        assertEquals("a1b2c3", page.getQueryParameter("device_id"));
        // The expected app name comes from the app's own string resource, not from anything in the
        // intent.
        assertEquals(context.getString(R.string.app_name), page.getQueryParameter("app_name"));
    }

    /**
     * The shadow records only the last URL loaded, so this returns nothing useful if the screen
     * never loaded a page.
     */
    private static String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
