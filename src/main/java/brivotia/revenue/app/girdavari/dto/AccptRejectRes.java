/*
 * Gson fills the single field from the reply's "Message" key; there is no setter, so the value
 * only comes from parsing.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of updateGirdavariStatusByPatwariTehsildar: the server message.
 */
public class AccptRejectRes {

    @SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
