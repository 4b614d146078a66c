/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout
 * activity_cm_kisan_full_detail_web (kotlinx.android.synthetic, removed in Kotlin 1.8):
 * each property is a findViewById of its id.
 */
package kotlinx.android.synthetic.main.activity_cm_kisan_full_detail_web

import android.app.Activity
import android.webkit.WebView
import brivotia.revenue.app.R

val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)
