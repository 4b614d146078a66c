/*
 * Wraps a JSON reply that holds a list of CalimityTypeInfo entries under "CalimityTypeInfo" and a
 * "ResponseMessage" string, both filled by Gson.
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalamityTypeResponse {

    /**
     * Starts as null and stays null if the JSON lacks the key, so callers must check it before
     * iterating.
     */
    @SerializedName("CalimityTypeInfo")
    @Expose
    private List<CalimityTypeInfo> calimityTypeInfo = null;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<CalimityTypeInfo> getCalimityTypeInfo() {
        return calimityTypeInfo;
    }

    public void setCalimityTypeInfo(List<CalimityTypeInfo> calimityTypeInfo) {
        this.calimityTypeInfo = calimityTypeInfo;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
