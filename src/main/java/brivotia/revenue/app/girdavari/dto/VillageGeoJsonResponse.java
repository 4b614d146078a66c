/*
 * Gson target holding a feature collection's total count, feature list, crs and type. With no
 * setters or constructor, Gson fills the private fields reflectively and leaves 0 or null for
 * absent keys.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageGeoJsonResponse
{


    @SerializedName("totalFeatures")
    private int totalFeatures;

    @SerializedName("features")
    private List<FeaturesItem> features;

    @SerializedName("crs")
    private Crs crs;

    @SerializedName("type")
    private String type;

    public int getTotalFeatures()
    {
        return totalFeatures;
    }

    public List<FeaturesItem> getFeatures()
    {
        return features;
    }

    public Crs getCrs()
    {
        return crs;
    }

    public String getType()
    {
        return type;
    }
}
