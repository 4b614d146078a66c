/*
 * Holds one ward record parsed by Gson: a local body code, a ward code, and the ward name in Hindi
 * and English. Unlike the list items in this package it has no id or active flag.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class WardMasterResponse {
    @SerializedName("LocalBodyCodeLGD")
    private String localBodyCodeLGD;
    @SerializedName("WardCodeLGD")
    private String wardCodeLGD;
    @SerializedName("WardNameHindi")
    private String wardNameHindi;
    @SerializedName("WardNameEnglish")
    private String wardNameEnglish;

    public String getLocalBodyCodeLGD() {
        return localBodyCodeLGD;
    }

    public void setLocalBodyCodeLGD(String localBodyCodeLGD) {
        this.localBodyCodeLGD = localBodyCodeLGD;
    }

    public String getWardCodeLGD() {
        return wardCodeLGD;
    }

    public void setWardCodeLGD(String wardCodeLGD) {
        this.wardCodeLGD = wardCodeLGD;
    }

    public String getWardNameHindi() {
        return wardNameHindi;
    }

    public void setWardNameHindi(String wardNameHindi) {
        this.wardNameHindi = wardNameHindi;
    }

    public String getWardNameEnglish() {
        return wardNameEnglish;
    }

    public void setWardNameEnglish(String wardNameEnglish) {
        this.wardNameEnglish = wardNameEnglish;
    }

    /**
     * Yields the Hindi name rather than the English one, so a ward with no WardNameHindi in the
     * JSON prints as null even when WardNameEnglish is set.
     */
    @Override
    public String toString() {
        return wardNameHindi;
    }
}
