/*
 * Reads two Gson-mapped strings, BhuCode and Girdavari_UserType, into private fields that have
 * getters but no setters or constructor, so only reflection-based deserialization fills them.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.SerializedName;

public class WhoWorkItem {
    public String getGirdavariUserType() {
        return girdavariUserType;
    }

    @SerializedName("BhuCode")
    private String bhuCode;

    @SerializedName("Girdavari_UserType")
    private String girdavariUserType;

    public String getBhuCode() {
        return bhuCode;
    }
}
