/*
 * Keeps only ResponseMessage from a property survey reply; Gson drops other keys, and a missing
 * one leaves null.
 */
package brivotia.revenue.app.retrofit.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PropertySurveyResponse implements Serializable {

    @SerializedName("ResponseMessage")
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
