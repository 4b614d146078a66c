/*
 * Pairs an office type with a designation in one Gson-parsed record, carrying each side's numeric
 * ID with its English and Hindi names. Only getters are declared, so values come solely from Gson
 * or from Java deserialization.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesignationOfficeLevelMappingDetail implements Serializable {

    /**
     * Both IDs here are primitives, so an absent key reads back as 0 rather than null, while the
     * name fields stay null.
     */
    @SerializedName("OfficeTypeID")
    private long officeTypeID;

    @SerializedName("OfficeTypeNameEnglish")
    private String officeTypeNameEnglish;

    @SerializedName("OfficeTypeNameHindi")
    private String officeTypeNameHindi;

    @SerializedName("DesignationID")
    private long designationID;

    @SerializedName("DesignationNameEnglish")
    private String designationNameEnglish;

    @SerializedName("DesignationNameHindi")
    private String designationNameHindi;

    public long getDesignationID() {
        return designationID;
    }

    public String getDesignationNameEnglish() {
        return designationNameEnglish;
    }

    public String getDesignationNameHindi() {
        return designationNameHindi;
    }

    public long getOfficeTypeID() {
        return officeTypeID;
    }

    public String getOfficeTypeNameEnglish() {
        return officeTypeNameEnglish;
    }

    public String getOfficeTypeNameHindi() {
        return officeTypeNameHindi;
    }
}
