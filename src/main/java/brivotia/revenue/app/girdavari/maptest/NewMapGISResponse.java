package brivotia.revenue.app.girdavari.maptest;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Insert_LGDMAP_Request (a request for a new map file of a village).
 */
public class NewMapGISResponse {
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
