/*
 * Carries one office type read by Gson: a numeric OfficeTypeID with English and Hindi names,
 * exposed only through getters.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficeTypeDetail implements Serializable {

    /**
     * An absent OfficeTypeID leaves 0, and absent names leave null.
     */
    @SerializedName("OfficeTypeID")
    private long officeTypeID;

    @SerializedName("OfficeTypeNameEnglish")
    private String officeTypeNameEnglish;

    @SerializedName("OfficeTypeNameHindi")
    private String officeTypeNameHindi;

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
