/*
 * Gson maps the ResponseCode and ResponseMessage JSON fields onto these two read-only fields.
 * @Expose keeps them when Gson is built to skip fields that lack the annotation.
 */
package brivotia.revenue.app.cropcutting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the crop-cutting uploads and isMobileExist: ResponseCode ("200", "NA") and ResponseMessage.
 */
public class CceResponseData {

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
