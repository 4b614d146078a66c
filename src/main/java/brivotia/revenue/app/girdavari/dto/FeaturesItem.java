package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One feature of the village boundary GeoJSON (cadastral getdata). The ring of the first polygon
 * is read as a list of points, each point a list of two numbers.
 */
public class FeaturesItem {
    @SerializedName("type")
    private String type;
    @SerializedName("geometry")
    private FeatureGeometry geometry;
    @SerializedName("properties")
    private Properties properties;

    public String getType() {
        return type;
    }

    public FeatureGeometry getGeometry() {
        return geometry;
    }

    public Properties getProperties() {
        return properties;
    }

    public static class FeatureGeometry {
        @SerializedName("type")
        private String type;
        /** MultiPolygon: polygons, rings, points. */
        @SerializedName("coordinates")
        private List<List<List<Object>>> coordinates;

        public String getType() {
            return type;
        }

        public List<List<List<Object>>> getCoordinates() {
            return coordinates;
        }
    }
}
