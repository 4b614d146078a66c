/*
 * Gson model of the map data version reply. It carries a response code, its message and the
 * RuralInfoItem rows, each read under its serialized name.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the map data version request: ResponseCode "200" with the plot rows.
 */
public class RuralMapDataVersionResponse {

    /**
     * The code is kept as text, so a success check compares strings, not numbers.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("Info")
    @Expose
    private List<RuralInfoItem> info;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<RuralInfoItem> getInfo() {
        return info;
    }
}
