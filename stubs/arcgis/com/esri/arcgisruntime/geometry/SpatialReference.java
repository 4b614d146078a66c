// Stand-in for com.esri.arcgisruntime.geometry.SpatialReference of ArcGIS Runtime for Android
// 100.x (not served): a spatial reference known by its WKID.
package com.esri.arcgisruntime.geometry;

public class SpatialReference {
    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public int getWkid() {
        return wkid;
    }

    public boolean isGeographic() {
        // Only WKID 4326 counts as geographic here; the SDK gives true for any geographic
        // coordinate system, such as 4269.
        return wkid == 4326;
    }

    boolean isWebMercator() {
        return wkid == 3857 || wkid == 102100 || wkid == 102113 || wkid == 900913;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpatialReference)) return false;
        SpatialReference other = (SpatialReference) o;
        return wkid == other.wkid || (isWebMercator() && other.isWebMercator());
    }

    @Override
    public int hashCode() {
        return isWebMercator() ? 3857 : wkid;
    }
}
