/*
 * Represents one office row from JSON: a numeric OfficeID, a name, and string-typed links to its
 * type and level and to the division, sub-division, district, RI circle, tehsil and halka it sits
 * under. Only getters exist, so every value comes from Gson or from Java deserialization.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficeMasterDetail implements Serializable {

    /**
     * Only this ID is a primitive long, so an absent key gives 0, whereas every string field below
     * stays null.
     */
    @SerializedName("OfficeID")
    private long officeID;

    @SerializedName("OfficeName")
    private String officeName;

    @SerializedName("OfficeType")
    private String officeType;

    @SerializedName("OfficeLevel")
    private String officeLevel;

    /**
     * The hierarchy IDs are held as strings, so Gson turns a JSON number here into its text, for
     * example 12 becomes "12".
     */
    @SerializedName("DivisionID")
    private String divisionID;

    @SerializedName("SubDivisionID")
    private String subDivisionID;

    @SerializedName("DistrictID")
    private String districtID;

    @SerializedName("RICircleID")
    private String RICircleID;

    @SerializedName("TehsilID")
    private String tehsilID;

    @SerializedName("HalkaID")
    private String halkaID;

    public String getDistrictID() {
        return districtID;
    }

    public String getDivisionID() {
        return divisionID;
    }

    public String getHalkaID() {
        return halkaID;
    }

    public long getOfficeID() {
        return officeID;
    }

    public String getOfficeLevel() {
        return officeLevel;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOfficeType() {
        return officeType;
    }

    public String getRICircleID() {
        return RICircleID;
    }

    public String getSubDivisionID() {
        return subDivisionID;
    }

    public String getTehsilID() {
        return tehsilID;
    }
}
