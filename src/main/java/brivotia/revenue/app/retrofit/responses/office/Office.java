/*
 * Holds one office row parsed by Gson: a numeric id, an English name string and a Hindi name typed
 * Object, each with a plain getter and setter.
 */
package brivotia.revenue.app.retrofit.responses.office;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Office {
    @SerializedName("OfficeMasterId")
    @Expose
    private Integer officeMasterId;
    @SerializedName("OfficeNameEnglish")
    @Expose
    private String officeNameEnglish;
    /**
     * As Object, this holds a String when the JSON has text and null when the key is missing or
     * null, so callers check for both before casting.
     */
    @SerializedName("OfficeNameHindi")
    @Expose
    private Object officeNameHindi;

    public Integer getOfficeMasterId() {
        return officeMasterId;
    }

    public void setOfficeMasterId(Integer officeMasterId) {
        this.officeMasterId = officeMasterId;
    }

    public String getOfficeNameEnglish() {
        return officeNameEnglish;
    }

    public void setOfficeNameEnglish(String officeNameEnglish) {
        this.officeNameEnglish = officeNameEnglish;
    }

    public Object getOfficeNameHindi() {
        return officeNameHindi;
    }

    public void setOfficeNameHindi(Object officeNameHindi) {
        this.officeNameHindi = officeNameHindi;
    }

}
