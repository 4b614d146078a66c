package brivotia.revenue.app.pmkisan.activity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the PM-Kisan image upload: ResponseCode (109: saved) and message.
 */
public class UploadImageResponse {

    @SerializedName("ResponseCode")
    @Expose
    private int responseCode;
    @SerializedName("Message")
    @Expose
    private String message;

    public int getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }
}
