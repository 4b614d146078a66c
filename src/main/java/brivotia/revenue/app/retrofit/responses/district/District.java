/*
 * Holds one district row that Gson fills from a JSON object, taking a code and two names from the
 * keys DistCode, DistName_E and DistName_H; the accessors only read and write those three strings.
 */
package brivotia.revenue.app.retrofit.responses.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District {
    /**
     * A key that is missing from the JSON leaves its field null.
     */
    @SerializedName("DistCode")
    @Expose
    private String distCode;
    @SerializedName("DistName_E")
    @Expose
    private String distNameE;
    @SerializedName("DistName_H")
    @Expose
    private String distNameH;

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getDistNameE() {
        return distNameE;
    }

    public void setDistNameE(String distNameE) {
        this.distNameE = distNameE;
    }

    public String getDistNameH() {
        return distNameH;
    }

    public void setDistNameH(String distNameH) {
        this.distNameH = distNameH;
    }
}
