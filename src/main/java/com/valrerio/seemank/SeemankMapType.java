/*
 * Shows a panel that lets the user pick one of four base map types, marks the type now in use, and
 * slides the panel away once a choice is made. The constructor binds each of the four rows to one
 * map type and then marks the current type without closing the panel. `animate` slides the panel
 * in from the right edge or back out. Closing the panel also clears the activity's map and
 * recenters it.
 */
package com.valrerio.seemank;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.valrerio.seemank.databinding.SeemankMapTypeBinding;

public class SeemankMapType {
    private final DashboardSeemankActivity activity;
    private final SeemankMapTypeBinding binding;
    private final GoogleMap googleMap;

    public SeemankMapType(final DashboardSeemankActivity activity, SeemankMapTypeBinding binding, GoogleMap googleMap, boolean animate) {
        this.activity = activity;
        this.binding = binding;
        this.googleMap = googleMap;
        // If `animate` is false and the panel is already visible, this slides it out and resets
        // the map before the listeners are bound.
        animate(animate);
        binding.seemankLinearLayoutMT1.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            updateUI(true);
        });
        binding.seemankLinearLayoutMT2.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            updateUI(true);
        });
        binding.seemankLinearLayoutMT3.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            updateUI(true);
        });
        binding.seemankLinearLayoutMT4.setOnClickListener(view -> {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            updateUI(true);
        });
        // Passing false only marks the current type, so building the panel never closes it.
        updateUI(false);
    }

    /**
     * Every row gets the unselected background first, so only one row is marked afterwards. A map
     * type outside these four leaves no row marked. When `hide` is true, the panel closes after a
     * user pick.
     */
    private void updateUI(boolean hide) {
        binding.seemankLinearLayoutMT1.setBackgroundResource(R.drawable.seemank_map_bg);
        binding.seemankLinearLayoutMT2.setBackgroundResource(R.drawable.seemank_map_bg);
        binding.seemankLinearLayoutMT3.setBackgroundResource(R.drawable.seemank_map_bg);
        binding.seemankLinearLayoutMT4.setBackgroundResource(R.drawable.seemank_map_bg);
        switch (googleMap.getMapType()) {
            case GoogleMap.MAP_TYPE_SATELLITE:
                binding.seemankLinearLayoutMT1.setBackgroundResource(R.drawable.seemank_map_bg_selected);
                break;
            case GoogleMap.MAP_TYPE_TERRAIN:
                binding.seemankLinearLayoutMT2.setBackgroundResource(R.drawable.seemank_map_bg_selected);
                break;
            case GoogleMap.MAP_TYPE_NORMAL:
                binding.seemankLinearLayoutMT3.setBackgroundResource(R.drawable.seemank_map_bg_selected);
                break;
            case GoogleMap.MAP_TYPE_NONE:
                binding.seemankLinearLayoutMT4.setBackgroundResource(R.drawable.seemank_map_bg_selected);
                break;
        }
        if (hide) animate(false);
    }

    /**
     * Sliding in sets the translation to the panel's width, which puts it just off the right edge,
     * and then animates it to 0. Sliding out moves it by its width and sets GONE only in the end
     * action, so it stays drawn while it moves. The visibility checks make a repeated call with
     * the same flag do nothing.
     */
    public void animate(boolean animate) {
        if (animate) {
            if (binding.getRoot().getVisibility() != View.VISIBLE) {
                binding.getRoot().setTranslationX(binding.getRoot().getWidth());
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.getRoot().animate().translationX(0.0f);
            }
        } else {
            if (binding.getRoot().getVisibility() == View.VISIBLE) {
                // The map is cleared and recentered before the slide-out begins, not after it
                // ends.
                reset();
                binding.getRoot().animate().translationXBy(binding.getRoot().getWidth()).withEndAction(() -> binding.getRoot().setVisibility(View.GONE));
            }
        }
    }


    private void reset() {
        activity.clearMap();
        activity.recenter();
    }
}
