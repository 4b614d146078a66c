/*
 * A read-only pair of text values, name and lgd_code, filled only by Gson; a missing key makes its
 * getter return null.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class Properties {

    @SerializedName("name")
    private String name;


    @SerializedName("lgd_code")
    private String lgdCode;

    public String getName() {
        return name;
    }


    public String getLgdCode() {
        return lgdCode;
    }
}
