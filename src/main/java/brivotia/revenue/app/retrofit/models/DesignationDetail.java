/*
 * Holds one designation record that Gson fills from the keys DesignationID, DesignationNameEnglish
 * and DesignationNameHindi, exposing each value through a read-only getter.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DesignationDetail implements Serializable {


    /**
     * A missing or null DesignationID leaves this primitive at 0, because Gson does not assign
     * null to primitives.
     */
    @SerializedName("DesignationID")
    private long designationID;

    @SerializedName("DesignationNameEnglish")
    private String designationNameEnglish;

    @SerializedName("DesignationNameHindi")
    private String designationNameHindi;

    public long getGesignationID() {
        return designationID;
    }

    public String getDesignationNameEnglish() {
        return designationNameEnglish;
    }

    public String getDesignationNameHindi() {
        return designationNameHindi;
    }
}
