/*
 * Shows a server page full-screen in a WebView. The relative path comes from the "urlDetails"
 * extra and is turned into a full address by Utility.serverUrl.
 */
package brivotia.revenue.app.cmbhuadhikar.view

import android.os.Bundle
import android.webkit.WebView

import kotlinx.android.synthetic.main.activity_cm_kisan_full_detail_web.*

import brivotia.revenue.app.R
import brivotia.revenue.app.girdavari.utils.Utility
import brivotia.revenue.app.helper.BaseActivity

class BhuFullDetailWeb : BaseActivity() {
    lateinit var urlDetails: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cm_kisan_full_detail_web)

        // getStringExtra gives null when the extra is absent, and toString() turns that into the
        // text "null" instead of throwing.
        urlDetails = intent.getStringExtra("urlDetails").toString()
        // Scale 1 together with overview mode and a wide viewport starts the page zoomed out to
        // the screen width, and the built-in controls let the user zoom in.
        webView.setInitialScale(1)
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = false
        webView.loadUrl(Utility.serverUrl(urlDetails))
    }
}
