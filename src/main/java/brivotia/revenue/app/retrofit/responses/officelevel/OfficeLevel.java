/*
 * Holds one office level row parsed by Gson: an Integer id and English and Hindi name strings,
 * read from OfficeLevelID, OfficeLevelNameEnglish and OfficeLevelNameHindi.
 */
package brivotia.revenue.app.retrofit.responses.officelevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficeLevel {

    /**
     * Boxed, so a missing id stays null instead of 0; a JSON value such as 2.5 cannot be read into
     * an Integer, and Gson then fails the whole parse.
     */
    @SerializedName("OfficeLevelID")
    @Expose
    private Integer officeLevelID;
    @SerializedName("OfficeLevelNameEnglish")
    @Expose
    private String officeLevelNameEnglish;
    @SerializedName("OfficeLevelNameHindi")
    @Expose
    private String officeLevelNameHindi;

    public Integer getOfficeLevelID() {
        return officeLevelID;
    }

    public void setOfficeLevelID(Integer officeLevelID) {
        this.officeLevelID = officeLevelID;
    }

    public String getOfficeLevelNameEnglish() {
        return officeLevelNameEnglish;
    }

    public void setOfficeLevelNameEnglish(String officeLevelNameEnglish) {
        this.officeLevelNameEnglish = officeLevelNameEnglish;
    }

    public String getOfficeLevelNameHindi() {
        return officeLevelNameHindi;
    }

    public void setOfficeLevelNameHindi(String officeLevelNameHindi) {
        this.officeLevelNameHindi = officeLevelNameHindi;
    }

}
