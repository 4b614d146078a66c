/*
 * Inflates seemank_activity_help without a parent and returns the root with two child views, the
 * toolbar and the web view. A screen can pass getRoot() to setContentView and then use the fields
 * without looking the views up itself.
 */
package com.valrerio.seemank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import brivotia.revenue.app.R;

/**
 * View binding of layout seemank_activity_help (written in the generated form; the library's
 * binding classes are not in the repository).
 */
public final class SeemankActivityHelpBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar seemankToolbar;
    public final WebView seemankWebView;

    private SeemankActivityHelpBinding(LinearLayout rootView, Toolbar seemankToolbar, WebView seemankWebView) {
        this.rootView = rootView;
        this.seemankToolbar = seemankToolbar;
        this.seemankWebView = seemankWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SeemankActivityHelpBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false means the view is added nowhere here, and no
        // parent layout params are applied. The caller attaches the root.
        View root = inflater.inflate(R.layout.seemank_activity_help, null, false);
        // The cast assumes the layout's root is a LinearLayout. If an id is missing from the
        // layout, findViewById gives null and that field stays null.
        return new SeemankActivityHelpBinding((LinearLayout) root,
                root.findViewById(R.id.seemank_toolbar), root.findViewById(R.id.seemank_web_view));
    }
}
