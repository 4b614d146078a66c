/*
 * Shows a village map PDF inside a WebView. The village code from the launching intent is
 * URL-encoded into a PDF path, wrapped by Utility.serverUrl, and loaded with JavaScript, zoom and
 * fit-to-width settings.
 */
package brivotia.revenue.app.nagarettar.activity;

import android.net.Uri;
import android.os.Bundle;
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
        // A scale of 1, combined with the wide viewport and overview mode, makes the page open
        // zoomed fully out to fit the screen width.
        webView.setInitialScale(1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Uri.encode escapes characters such as spaces or slashes in the code, so it stays one
        // path segment.
        webView.loadUrl(Utility.serverUrl("http://landrecords.example/web/swamitva_map/pdf/" + Uri.encode(bhucode) + ".pdf"));
    }
}
