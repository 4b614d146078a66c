/*
 * Displays in a WebView the map PDF named after the village code passed as the VILLAGE_CODE intent
 * extra.
 */
package brivotia.revenue.app.swamitva.activity;

import android.net.Uri;

import brivotia.revenue.app.girdavari.utils.Utility;
import android.os.Bundle;
import android.webkit.WebView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class ShowPariristhActivity extends BaseActivity {
    WebView webView;
    String bhucode = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psriristh);
        bhucode = getIntent().getStringExtra("VILLAGE_CODE");
        webView = findViewById(R.id.webview);
        // Scale 1, together with overview mode and a wide viewport, opens the page zoomed out to
        // the screen width; built-in zoom lets the user enlarge it.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Uri.encode escapes the village code so characters such as slashes or spaces stay inside
        // the file name; the URL then passes through Utility.serverUrl before loading.
        webView.loadUrl(Utility.serverUrl("https://saara.mp.gov.in/saaraweb/swamitva_map/pdf/"+Uri.encode(bhucode)+".pdf"));
    }
}
