package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the crop-loss upload: Status "Success" or the server message.
 */
public class UploadLossInfoResponse {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getStatus() {
        return status;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
