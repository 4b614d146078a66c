package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the service: its code and message.
 */
public class LgdResponse {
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
