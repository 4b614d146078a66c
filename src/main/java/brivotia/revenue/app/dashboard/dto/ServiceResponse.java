/*
 * Gson model of two text keys; codes stay strings, so comparisons are textual.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a service call: ResponseCode (e.g. "104", "109") and ResponseMessage.
 */
public class ServiceResponse {

    /**
     * Null when the reply lacks ResponseCode.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
