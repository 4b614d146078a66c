/*
 * Holds the ResponseMessage and ResponseStatus strings Gson reads from a JSON reply; a field stays
 * null when its key is absent.
 */
package brivotia.revenue.app.b1vaachan.response;

import com.google.gson.annotations.SerializedName;

public class B1DataInsertResponse {

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("ResponseStatus")
    private String responseStatus;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

}
