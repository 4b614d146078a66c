/*
 * Gson-exposed latitude and longitude strings, fixed at construction and with no accessors.
 */
package brivotia.revenue.app.mpsslr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapClickRequest {

    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("lat")
    @Expose
    private String lat;

    /**
     * The first argument becomes lat and the second lon.
     */
    public MapClickRequest(String lan, String lng) {
        this.lat = lan;
        this.lon = lng;
    }
}
