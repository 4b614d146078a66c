package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One GeoJSON feature of a village boundary.
 */
public class FeaturesItem {

    @SerializedName("geometry")
    @Expose
    private FeatureGeometry geometry;

    public FeatureGeometry getGeometry() {
        return geometry;
    }

    /** A MultiPolygon: polygons, rings, points; the ring of the first polygon is read as a list of points. */
    public static class FeatureGeometry {
        @SerializedName("coordinates")
        @Expose
        private List<List<List<Object>>> coordinates;

        public List<List<List<Object>>> getCoordinates() {
            return coordinates;
        }
    }
}
