/*
 * Carries one version-and-settings entry read from a JSON reply by Gson: text flags and limits
 * plus a numeric app version, each filled from its @SerializedName key and reached through plain
 * accessors. Every value is stored as received, and callers interpret the flags and numbers.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionInfo {

    /**
     * Kept as a String, so callers compare the text themselves; no conversion to boolean happens
     * here, and an absent key leaves null.
     */
    @SerializedName("geo_fensing_mandatory")
    @Expose
    private String geo_fensing_mandatory;

    /**
     * Also a String even though its key names a measure; a caller needing a number must parse it
     * and handle both null and non-numeric text.
     */
    @SerializedName("allowed_accuracy")
    @Expose
    private String allowed_accuracy;

    /**
     * @return The geo_fensing_mandatory
     */
    public String getGeo_fensing_mandatory() {
        return geo_fensing_mandatory;
    }

    /**
     * @param geo_fensing_mandatory The geo_fensing_mandatory
     */
    public void setGeo_fensing_mandatory(String geo_fensing_mandatory) {
        this.geo_fensing_mandatory = geo_fensing_mandatory;
    }


    @SerializedName("androidversion")
    @Expose
    private String androidversion;
    /**
     * The only numeric field; boxed Integer so a missing key reads as null rather than 0, and a
     * fractional or non-numeric JSON value makes Gson throw while parsing.
     */
    @SerializedName("appversion")
    @Expose
    private Integer appversion;
    @SerializedName("buildnumber")
    @Expose
    private String buildnumber;
    /**
     * A text flag like geo_fensing_mandatory, left uninterpreted here.
     */
    @SerializedName("ismandate")
    @Expose
    private String ismandate;

    /**
     * @return The androidversion
     */
    public String getAndroidversion() {
        return androidversion;
    }

    /**
     * @param androidversion The androidversion
     */
    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    /**
     * @return The appversion
     */
    public Integer getAppversion() {
        return appversion;
    }

    /**
     * @param appversion The appversion
     */
    public void setAppversion(Integer appversion) {
        this.appversion = appversion;
    }

    /**
     * @return The buildnumber
     */
    public String getBuildnumber() {
        return buildnumber;
    }

    /**
     * @param buildnumber The buildnumber
     */
    public void setBuildnumber(String buildnumber) {
        this.buildnumber = buildnumber;
    }

    /**
     * @return The ismandate
     */
    public String getIsmandate() {
        return ismandate;
    }

    /**
     * @param ismandate The ismandate
     */
    public void setIsmandate(String ismandate) {
        this.ismandate = ismandate;
    }


    /**
     * @return The allowed_accuracy
     */
    public String getAllowed_accuracy() {
        return allowed_accuracy;
    }

    /**
     * @param allowed_accuracy The allowed_accuracy
     */
    public void setAllowed_accuracy(String allowed_accuracy) {
        this.allowed_accuracy = allowed_accuracy;
    }

}
