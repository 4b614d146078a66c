// Stand-in for com.esri.arcgisruntime.geometry.PointCollection of ArcGIS Runtime for Android
// 100.x (not served): an editable list of points in one spatial reference.
package com.esri.arcgisruntime.geometry;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class PointCollection extends AbstractList<Point> {
    private final SpatialReference spatialReference;
    private final List<Point> points = new ArrayList<>();

    public PointCollection(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }

    public boolean add(double x, double y) {
        return add(new Point(x, y, spatialReference));
    }

    @Override
    public void add(int index, Point point) {
        points.add(index, new Point(point.getX(), point.getY(), spatialReference));
    }

    @Override
    public Point set(int index, Point point) {
        return points.set(index, new Point(point.getX(), point.getY(), spatialReference));
    }

    @Override
    public Point get(int index) {
        return points.get(index);
    }

    @Override
    public Point remove(int index) {
        return points.remove(index);
    }

    @Override
    public int size() {
        return points.size();
    }

    <T extends com.esri.core.geometry.MultiPath> T fill(T path) {
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            if (i == 0) path.startPath(p.getX(), p.getY());
            else path.lineTo(p.getX(), p.getY());
        }
        return path;
    }
}
