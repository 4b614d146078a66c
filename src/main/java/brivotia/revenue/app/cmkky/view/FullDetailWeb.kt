/*
 * Shows the full public report for one beneficiary in a WebView, using the id passed in the
 * "pMKisanID" extra.
 */
package brivotia.revenue.app.cmkky.view

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class FullDetailWeb : BaseActivity() {
    var pMKisanID : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cm_kisan_full_detail_web)
        pMKisanID = intent.getStringExtra("pMKisanID")

        val webView = findViewById<WebView>(R.id.webView)!!
        // Together with loadWithOverviewMode and useWideViewPort, a scale of 1 makes the page
        // start zoomed out to fit the screen width, while built-in zoom controls let the user zoom
        // in.
        webView.setInitialScale(1)
        webView.settings.javaScriptEnabled = true;
        webView.settings.loadWithOverviewMode = true;
        webView.settings.useWideViewPort = true;
        webView.settings.builtInZoomControls = true;
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // Uri.encode escapes the id for the query string; a missing extra turns into the text
        // "null" through toString.
        webView.loadUrl(Utility.serverUrl("https://saara.mp.gov.in/saaraweb/publicreport/pmKisanReport.aspx?PMKISANID=" + Uri.encode(pMKisanID.toString())))
    }
}
