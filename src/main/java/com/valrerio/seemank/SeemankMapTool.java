/*
 * Drives a bottom toolbar of four map tools and shows their results in a separate info window.
 * Tapping a tool resets everything and sets type, which decides how onMapClick handles taps: 2
 * shows coordinates, 3 adds to a running path length and 4 measures an enclosed area. Type 1
 * builds the same area from location fixes. Markers, lines and polygons live in the activity's
 * shared lists, which clearMap empties. The toolbar slides up from the bottom and the info window
 * slides in from the right.
 */
package com.valrerio.seemank;

import android.graphics.Color;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.valrerio.seemank.R;
import com.valrerio.seemank.databinding.SeemankInfoWindowBinding;
import com.valrerio.seemank.databinding.SeemankMapToolBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SeemankMapTool {

    private final DashboardSeemankActivity activity;
    private final SeemankMapToolBinding binding;
    private final SeemankInfoWindowBinding seemankInfoWindowBinding;
    private final GoogleMap googleMap;
    // Selected tool, 1 to 4, or 0 when none is active; 0 makes both map taps and location fixes do
    // nothing.
    private int type;
    // Running path length in meters for tool 3; tool 4 also reuses it to hold the last computed
    // area in square meters.
    private double distance;

    public SeemankMapTool(DashboardSeemankActivity activity, SeemankMapToolBinding binding,
            SeemankInfoWindowBinding seemankInfoWindowBinding, GoogleMap googleMap, boolean isAnimateIn) {
        this.activity = activity;
        this.binding = binding;
        this.seemankInfoWindowBinding = seemankInfoWindowBinding;
        this.googleMap = googleMap;
        distance = 0;
        animate(isAnimateIn);
        binding.seemankImageView1.setOnClickListener(v -> {
            reset();
            // reset sets type back to 0, so the new type must be assigned after it. updateUI then
            // highlights the new tool.
            type = 1;
            updateUI();
        });
        binding.seemankImageView2.setOnClickListener(v -> {
            reset();
            type = 2;
            updateUI();
        });
        binding.seemankImageView3.setOnClickListener(v -> {
            reset();
            type = 3;
            updateUI();
        });
        binding.seemankImageView4.setOnClickListener(v -> {
            reset();
            type = 4;
            updateUI();
        });
        // Type is still 0 here, so every tool starts unhighlighted.
        updateUI();
    }


    private void showDistance(LatLng point) {
        Marker marker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).position(point));
        activity.markers.add(marker);
        // One marker has no segment yet, so nothing is measured until the second tap.
        if (activity.markers.size() == 1) {
            return;
        }
        // Each tap adds only its new segment. For taps A, B, C with AB = 100 m and BC = 50 m, the
        // totals read 150.00 m, 0.15 km and 492.13 ft.
        distance = distance + getLastDistance();
        seemankInfoWindowBinding.seemankTextViewTitle.setText(R.string.seemank_line_distance);
        seemankInfoWindowBinding.seemankLinearLayout1.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankLinearLayout2.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankLinearLayout3.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankTextViewH1.setText(R.string.seemank_meter);
        seemankInfoWindowBinding.seemankTextViewH2.setText(R.string.seemank_km);
        seemankInfoWindowBinding.seemankTextViewH3.setText(R.string.seemank_feet);
        // Locale.UK fixes the decimal point as "." whatever the device locale is.
        seemankInfoWindowBinding.seemankTextView1.setText(String.format(Locale.UK, "%.2f", distance));
        seemankInfoWindowBinding.seemankTextView2.setText(String.format(Locale.UK, "%.2f", distance / 1000));
        seemankInfoWindowBinding.seemankTextView3.setText(String.format(Locale.UK, "%.2f", distance * 3.28084f));
        seemankInfoWindowBinding.seemankLinearLayout4.setVisibility(View.GONE);
        animateTips(true);
    }

    // Needs at least two markers, because it joins the last two. Apart from returning their
    // straight-line distance in meters, it also draws a red segment between them and records it in
    // the activity's polyline list.
    private double getLastDistance() {
        int size = activity.markers.size();
        LatLng point1 = activity.markers.get(size - 2).getPosition();
        LatLng point2 = activity.markers.get(size - 1).getPosition();
        Location startPoint = new Location("L1");
        startPoint.setLatitude(point1.latitude);
        startPoint.setLongitude(point1.longitude);
        Location endPoint = new Location("L2");
        endPoint.setLatitude(point2.latitude);
        endPoint.setLongitude(point2.longitude);
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.RED);
        polylineOptions.width(5f);
        polylineOptions.add(point1);
        polylineOptions.add(point2);
        activity.polyline.add(googleMap.addPolyline(polylineOptions));
        return startPoint.distanceTo(endPoint);
    }

    private void showInfo(LatLng point) {
        seemankInfoWindowBinding.seemankTextViewTitle.setText(R.string.seemank_point_info);
        seemankInfoWindowBinding.seemankLinearLayout1.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankLinearLayout2.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankTextViewH1.setText(R.string.seemank_latitude);
        seemankInfoWindowBinding.seemankTextViewH2.setText(R.string.seemank_longitude);
        seemankInfoWindowBinding.seemankTextView1.setText(String.format(Locale.UK, "%.5f", point.latitude));
        seemankInfoWindowBinding.seemankTextView2.setText(String.format(Locale.UK, "%.5f", point.longitude));
        seemankInfoWindowBinding.seemankLinearLayout3.setVisibility(View.GONE);
        seemankInfoWindowBinding.seemankLinearLayout4.setVisibility(View.GONE);
        // Point info keeps a single marker: earlier drawings are cleared before the new one is
        // stored on the activity.
        activity.clearMap();
        activity.marker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).position(point).title(activity.getString(R.string.seemank_click_info)));
        animateTips(true);
    }

    private void showArea(LatLng point) {
        Marker marker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).position(point));
        activity.markers.add(marker);
        int size = activity.markers.size();
        // A first point only drops a marker, and a second one draws the joining line. From the
        // third point on, the outline is rebuilt as a closed polygon.
        if (size == 1) {
            return;
        } else if (size == 2) {
            getLastDistance();
            return;
        }
        distance = getArea();
        seemankInfoWindowBinding.seemankTextViewTitle.setText(R.string.seemank_area);
        seemankInfoWindowBinding.seemankLinearLayout1.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankLinearLayout2.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankLinearLayout3.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankLinearLayout4.setVisibility(View.VISIBLE);
        seemankInfoWindowBinding.seemankTextViewH1.setText(R.string.seemank_square_meter);
        seemankInfoWindowBinding.seemankTextViewH2.setText(R.string.seemank_acres);
        seemankInfoWindowBinding.seemankTextViewH3.setText(R.string.seemank_hectares);
        seemankInfoWindowBinding.seemankTextViewH4.setText(R.string.seemank_square_feet);
        seemankInfoWindowBinding.seemankTextView1.setText(String.format(Locale.UK, "%.2f", distance));
        // Converts square meters to acres, hectares and square feet. For example, 10000 m² shows
        // as 2.47 acres, 1.00 ha and 107639.00 sq ft.
        seemankInfoWindowBinding.seemankTextView2.setText(String.format(Locale.UK, "%.2f", distance * 0.000247105f));
        seemankInfoWindowBinding.seemankTextView3.setText(String.format(Locale.UK, "%.2f", distance * 0.0001f));
        seemankInfoWindowBinding.seemankTextView4.setText(String.format(Locale.UK, "%.2f", distance * 10.7639f));
        animateTips(true);
    }

    // Removes every earlier polygon and segment from the map, then draws one polygon through all
    // markers in tap order. It returns the spherical area of those points in square meters, so tap
    // order decides the outline.
    private double getArea() {
        for (Polygon polygon : activity.polygons) {
            polygon.remove();
        }
        for (Polyline polyline : activity.polyline) {
            polyline.remove();
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.strokeColor(Color.RED);
        polygonOptions.strokeWidth(7f);
        List<LatLng> points = new ArrayList<>();
        for (Marker marker : activity.markers) {
            LatLng point = marker.getPosition();
            polygonOptions.add(point);
            points.add(point);
        }
        activity.polygons.add(googleMap.addPolygon(polygonOptions));
        return SphericalUtil.computeArea(points);
    }

    // Clears the tool choice, the running total, the info window and the map. It leaves the button
    // highlights to the caller's updateUI.
    private void reset() {
        type = 0;
        distance = 0;
        animateTips(false);
        activity.clearMap();
        activity.recenter();
    }

    private void animateTips(boolean isAnimateIn) {
        if (isAnimateIn) {
            if (seemankInfoWindowBinding.getRoot().getVisibility() != View.VISIBLE) {
                seemankInfoWindowBinding.getRoot().setTranslationX(seemankInfoWindowBinding.getRoot().getWidth());
                seemankInfoWindowBinding.getRoot().setVisibility(View.VISIBLE);
                seemankInfoWindowBinding.getRoot().animate().translationX(0);
            }
        } else {
            if (seemankInfoWindowBinding.getRoot().getVisibility() == View.VISIBLE) {
                seemankInfoWindowBinding.getRoot().animate().translationXBy(seemankInfoWindowBinding.getRoot().getWidth()).withEndAction(() -> seemankInfoWindowBinding.getRoot().setVisibility(View.GONE));
            }
        }
    }

    // All four buttons are reset to the plain background before the selected one is marked, so at
    // most one is highlighted.
    private void updateUI() {
        binding.seemankImageView1.setBackgroundResource(R.drawable.seemank_tool_bg);
        binding.seemankImageView2.setBackgroundResource(R.drawable.seemank_tool_bg);
        binding.seemankImageView3.setBackgroundResource(R.drawable.seemank_tool_bg);
        binding.seemankImageView4.setBackgroundResource(R.drawable.seemank_tool_bg);
        switch (type) {
            case 1:
                binding.seemankImageView1.setBackgroundResource(R.drawable.seemank_tool_bg_selected);
                break;
            case 2:
                binding.seemankImageView2.setBackgroundResource(R.drawable.seemank_tool_bg_selected);
                break;
            case 3:
                binding.seemankImageView3.setBackgroundResource(R.drawable.seemank_tool_bg_selected);
                break;
            case 4:
                binding.seemankImageView4.setBackgroundResource(R.drawable.seemank_tool_bg_selected);
                break;
        }
    }

    // Hiding also resets the active tool and removes its highlight before the toolbar slides down
    // by its own height. Both directions do nothing if the toolbar is already in that state.
    public void animate(boolean isAnimateIn) {
        if (isAnimateIn) {
            if (binding.getRoot().getVisibility() != View.VISIBLE) {
                binding.getRoot().setTranslationY(binding.getRoot().getHeight());
                binding.getRoot().setVisibility(View.VISIBLE);
                binding.getRoot().animate().translationY(0);
            }
        } else {
            if (binding.getRoot().getVisibility() == View.VISIBLE) {
                reset();
                updateUI();
                binding.getRoot().animate().translationYBy(binding.getRoot().getHeight()).withEndAction(() -> binding.getRoot().setVisibility(View.GONE));
            }
        }
    }

    // Tool 1 and no tool ignore map taps; tool 1 takes its points from onLocationReceived.
    public void onMapClick(LatLng point) {
        switch (type) {
            case 2:
                showInfo(point);
                break;
            case 3:
                showDistance(point);
                break;
            case 4:
                showArea(point);
                break;
        }
    }

    // Tool 1 builds an area from received device locations instead of map clicks
    public void onLocationReceived(Location location) {
        // Location fixes are dropped in every other mode, including 0 after a reset.
        if (type==1){
            showArea(new LatLng(location.getLatitude(),location.getLongitude()));
        }
    }
}
