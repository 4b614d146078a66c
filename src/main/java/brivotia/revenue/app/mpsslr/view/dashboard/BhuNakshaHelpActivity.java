package brivotia.revenue.app.mpsslr.view.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Help page of the parcel map (menu item 3 of DashboardActivityNew), shown in a WebView; the page
 * is the map tool's help on the geoportal, through the server setting.
 */
public class BhuNakshaHelpActivity extends BaseActivity {

    static final String HELP_URL = "https://geoportal.mp.gov.in/mpsslr_mobile/mpsslrhelp.aspx";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhunaksha_help);
        WebView webView = findViewById(R.id.helpWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Utility.serverUrl(HELP_URL));
    }
}
