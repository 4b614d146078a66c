/*
 * Shows a server crop damage report in a WebView for the registered user. The page URL carries the
 * user id and is passed through Utility.serverUrl before loading. If no registration is stored,
 * nothing is loaded.
 */
package brivotia.revenue.app.cropdamage.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

public class CropDamageReportActivity extends BaseActivity
{
    DatabaseHelper databaseHelper;
    WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_damage);

        databaseHelper = DatabaseHelper.getInstance(this);
        RegistrationDto registrationDto = databaseHelper.getRegistrationDetail();
        // Without a stored registration there is no user id to put in the report URL, so the
        // WebView is left empty.
        if (registrationDto != null)
            showBrowser(registrationDto.getUserId());
    }

    private void showBrowser(String userId)
    {
        webView = (WebView) findViewById(R.id.webview);

        // An initial scale of 1, together with overview mode and a wide viewport, makes the page
        // zoom out to fit the screen width; built-in zoom lets the user enlarge it.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.loadUrl(Utility.serverUrl("http://portal.example/web/Reports/frmCropDamage.aspx?userId=" + userId));
        Log.e("URL :", "http://portal.example/web/Reports/frmCropDamage.aspx?userId=" + userId);
    }

}
