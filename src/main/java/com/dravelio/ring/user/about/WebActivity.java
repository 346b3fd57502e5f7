/*
 * Starts from an intent carrying a title and a URL, both read in onCreate. newIntentWithAppName
 * only adds a query parameter to the URL before the same intent is built, and CustomerWebActivity
 * reuses newIntent and retargets its class.
 */
package com.dravelio.ring.user.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tomfitpro.ring.R;

/**
 * A web page inside the app, under its title. Links open in the same screen.
 */
public class WebActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static Intent newIntent(Context context, String title, String url) {
        return new Intent(context, WebActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    /** The page is asked for with the app's name, so that it shows what applies to that app. */
    public static Intent newIntentWithAppName(Context context, String title, String appName, String url) {
        // Any query already in the URL is kept. A URL without a query gains ?app_name= and one
        // with a query gains &app_name=, with the value encoded.
        return newIntent(context, title, Uri.parse(url).buildUpon().appendQueryParameter("app_name", appName).toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading in this WebView instead of handing
        // them to another app; a null title leaves the title line empty.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
