/*
 * Builds the support page intent by adding this device's Android ID and the app's name as query
 * parameters, then reuses WebActivity's intent with no title.
 */
package com.dravelio.ring.user.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravelio.ring.user.about.WebActivity;
import com.tomfitpro.ring.R;

/**
 * The customer service site. It is opened for this device and app, the ids under which the
 * support server keeps the tickets whose unread count the user tab shows.
 */
public class CustomerWebActivity extends WebActivity {
    public static Intent newIntent(Context context, String url) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String page = Uri.parse(url).buildUpon()
                .appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("app_name", context.getString(R.string.app_name))
                .toString();
        // setClass keeps the title and URL extras while pointing the intent at this subclass, so
        // WebActivity's onCreate reads them as usual.
        return WebActivity.newIntent(context, null, page).setClass(context, CustomerWebActivity.class);
    }
}
