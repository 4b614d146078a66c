/*
 * Gson fills both fields from the JSON keys named in the annotations; a key missing from the reply
 * leaves its field null.
 */
package brivotia.revenue.app.girdavari.maptest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the village map request: ResponseCode and ResponseMessage.
 */
public class NewMapGISResponse {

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
