/*
 * Gson model of one district. The two JSON keys map to two string fields, each null when its key
 * is absent, and Serializable lets the object be put into an Intent extra or a Bundle.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * District entry from the keys "DistrictID" and "DistrictName", in the shape of TahsilPrativedan.
 */
public class DistrictPrativedan implements Serializable {

    @SerializedName("DistrictID")
    String districtID;
    @SerializedName("DistrictName")
    String districtName;

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
