/*
 * Maps one tehsil entry from JSON, keeping its id and name as strings under the "TehsilID" and
 * "TehsilName" keys.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TahsilPrativedan implements Serializable {

    /**
     * The id is kept as a String, so numeric ids arrive as text and compare as text.
     */
    @SerializedName("TehsilID")
    String tehsilID;
    @SerializedName("TehsilName")
    String tehsilName;

    public String getTehsilID() {
        return tehsilID;
    }

    public void setTehsilID(String tehsilID) {
        this.tehsilID = tehsilID;
    }

    public String getTehsilName() {
        return tehsilName;
    }

    public void setTehsilName(String tehsilName) {
        this.tehsilName = tehsilName;
    }
}
