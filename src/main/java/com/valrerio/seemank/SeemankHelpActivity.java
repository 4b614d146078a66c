/*
 * Help screen that shows a fixed web help page inside a WebView below the toolbar. JavaScript is
 * enabled, and initial scale 1 together with wide viewport and overview mode lets the page zoom
 * out to fit the screen width.
 */
package com.valrerio.seemank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrerio.seemank.databinding.SeemankActivityHelpBinding;

public class SeemankHelpActivity extends SeemankBaseActivity {

    private SeemankActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SeemankActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.seemankToolbar, true);
        initView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        binding.seemankWebView.setInitialScale(1);
        binding.seemankWebView.getSettings().setJavaScriptEnabled(true);
        binding.seemankWebView.getSettings().setLoadWithOverviewMode(true);
        binding.seemankWebView.getSettings().setUseWideViewPort(true);
        binding.seemankWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.seemankWebView.setScrollbarFadingEnabled(false);
        // A plain WebViewClient makes followed links load inside this view instead of handing them
        // to another app.
        binding.seemankWebView.setWebViewClient(new WebViewClient());
        binding.seemankWebView.loadUrl("https://geoportal.mp.gov.in/mpsslr_mobile/mpsslrhelp.aspx");
    }
}
