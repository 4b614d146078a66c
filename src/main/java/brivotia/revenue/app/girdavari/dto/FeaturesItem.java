package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One GeoJSON feature of a village boundary.
 */
public class FeaturesItem {

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }
}
