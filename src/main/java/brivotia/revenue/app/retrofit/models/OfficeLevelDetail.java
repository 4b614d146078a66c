/*
 * Describes one office level as Gson parses it: a numeric OfficeLevelID with English and Hindi
 * names, read back only through getters.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficeLevelDetail implements Serializable {

    /**
     * Stays 0 when the key is absent, since Gson leaves primitives untouched.
     */
    @SerializedName("OfficeLevelID")
    private long officeLevelID;

    @SerializedName("OfficeLevelNameEnglish")
    private String officeLevelNameEnglish;

    @SerializedName("OfficeLevelNameHindi")
    private String officeLevelNameHindi;

    public long getOfficeLevelID() {
        return officeLevelID;
    }

    public String getOfficeLevelNameEnglish() {
        return officeLevelNameEnglish;
    }

    public String getOfficeLevelNameHindi() {
        return officeLevelNameHindi;
    }
}
