/*
 * Gson-mapped request body holding IMEI1, mobileno and SamagraID, each written under the JSON key
 * named in its @SerializedName annotation rather than the Java field name.
 * RORAddLandHolderActivity fills IMEI1 and mobileno from the stored registration and sets
 * SamagraID on each search before wrapping the object in a SamagraByIDRequest.
 */
package brivotia.revenue.app.swamitva.ror_entry;

import com.google.gson.annotations.SerializedName;

public class InputString {
    @SerializedName("IMEI1")
    private String iMEI1;

    @SerializedName("mobileno")
    private String mobileno;

    @SerializedName("SamagraID")
    private String samagraID;

    public void setIMEI1(String iMEI1) {
        this.iMEI1 = iMEI1;
    }

    public String getIMEI1() {
        return iMEI1;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setSamagraID(String samagraID) {
        this.samagraID = samagraID;
    }

    public String getSamagraID() {
        return samagraID;
    }

    /**
     * Only for logging. Gson builds the JSON from the annotated fields, not from this string.
     */
    @Override
    public String toString() {
        return
                "InputString{" +
                        "iMEI1 = '" + iMEI1 + '\'' +
                        ",mobileno = '" + mobileno + '\'' +
                        ",samagraID = '" + samagraID + '\'' +
                        "}";
    }
}
