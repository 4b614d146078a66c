/*
 * Reads just a numeric ResponseID and a ResponseMessage from a JSON reply; Gson skips every other
 * key.
 */
package brivotia.revenue.app.retrofit.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * to parse Few Parameters from API Response
 */
public class CommonResponse implements Serializable {

    /**
     * Is 0 if the key is missing.
     */
    @SerializedName("ResponseID")
    private int responseID;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    public int getResponseID() {
        return responseID;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
