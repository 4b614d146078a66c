/*
 * Receives the message and response code of a delete call. The annotations, not the capitalised
 * field names, decide which JSON keys Gson reads and writes.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralDeletePlotRorDto {
    @SerializedName("Message")
    private String Message;
    @SerializedName("ResponseCode")
    private String ResponseCode;

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setResponseCode(String ResponseCode) {
        this.ResponseCode = ResponseCode;
    }

    public String getResponseCode() {
        return ResponseCode;
    }
}
