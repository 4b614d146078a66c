package brivotia.revenue.app.rcms.prativedan.models;

<<<<<<< HEAD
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
=======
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
>>>>>>> main

    public String getDistrictID() {
        return districtID;
    }

<<<<<<< HEAD
    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
=======
    public String getDistrictName() {
        return districtName;
    }
>>>>>>> main
}
