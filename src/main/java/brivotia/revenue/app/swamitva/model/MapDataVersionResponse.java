/*
 * Gson fills the reply of the map data version request from JSON into the code, the message and
 * the list of plot rows. The class has only getters, so an instance keeps whatever was parsed.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the map data version request: ResponseCode "200" with the plot rows.
 */
public class MapDataVersionResponse {

    /**
     * The code is kept as a string, so callers compare it with the text "200", not a number.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Info")
    @Expose
    private List<InfoItem> info;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * This is null, not an empty list, when the reply has no Info key, because Gson leaves absent
     * fields unset.
     */
    public List<InfoItem> getInfo() {
        return info;
    }
}
