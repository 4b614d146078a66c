/* Stand-in for play-services-maps' Polygon: a polygon the map holds until removed or cleared. */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only points, stroke, fill and tag, unlike the public class, which also has holes, z-index,
 * visibility and click settings.
 */
public final class Polygon {
    private final List<Polygon> owner;
    private final List<LatLng> points;
    private int strokeColor;
    private float strokeWidth;
    private int fillColor;
    private Object tag;

    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
        this.fillColor = options.fillColor;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void remove() {
        owner.remove(this);
    }
}
