package brivotia.revenue.app.dhaaranaadhikaar.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the land-rights survey insert: ResponseCode 1/2 on success and the message.
 */
public class InsertDataResponse {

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
