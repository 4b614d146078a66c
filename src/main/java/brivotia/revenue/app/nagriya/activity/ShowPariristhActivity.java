/*
 * Shows, in a WebView, a server PDF named after the village code passed in as VILLAGE_CODE, laid
 * out so the whole page is visible at first.
 */
package brivotia.revenue.app.nagriya.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.utils.Utility;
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
        // Initial scale 1 together with overview mode and wide viewport opens the page zoomed out
        // to its full width; built-in zoom then lets the user enlarge it.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Uri.encode escapes the code so characters such as slashes or spaces cannot change the
        // path; the address goes through Utility.serverUrl before loading.
        webView.loadUrl(Utility.serverUrl("https://revenue-portal.example/mapweb/swamitva_map/pdf/" + Uri.encode(bhucode) + ".pdf"));

    }
}
