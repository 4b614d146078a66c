package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A district of the report (prativedan) masters.
 */
public class DistrictPrativedan {

    @SerializedName("DistrictID")
    @Expose
    private String districtID;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;

    public String getDistrictID() {
        return districtID;
    }

    public String getDistrictName() {
        return districtName;
    }
}
