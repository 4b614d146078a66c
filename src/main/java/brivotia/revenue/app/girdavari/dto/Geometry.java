/*
 * Holds a Gson-parsed geometry: its type string and coordinates typed four lists deep, so a single
 * point sits at coordinates.get(a).get(b).get(c).
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Geometry {
    @SerializedName("type")
    private String type;

    @SerializedName("coordinates")
    private List<List<List<List<Double>>>> coordinates;

    public List<List<List<List<Double>>>> getCoordinates() {
        return coordinates;
    }

    public String getType() {
        return type;
    }
}
