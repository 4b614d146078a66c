/*
 * Wraps a server reply as Gson reads it. ResponseCode, ResponseType and ResponseMessage describe
 * the outcome, and SwamitvaGeoDbPlotData carries the plot records as a list of
 * SwamitvaGeoDbPlotDataItem. The setters and getters store and return values without checking
 * them.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SwamitwaGeoDataResponse {

    @SerializedName("ResponseCode")
    private String responseCode;

    /**
     * Null when the key is absent from the JSON and an empty list when the JSON holds [], so code
     * that iterates it must handle both.
     */
    @SerializedName("SwamitvaGeoDbPlotData")
    private List<SwamitvaGeoDbPlotDataItem> swamitvaGeoDbPlotData;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("ResponseType")
    private String responseType;

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setSwamitvaGeoDbPlotData(List<SwamitvaGeoDbPlotDataItem> swamitvaGeoDbPlotData) {
        this.swamitvaGeoDbPlotData = swamitvaGeoDbPlotData;
    }

    public List<SwamitvaGeoDbPlotDataItem> getSwamitvaGeoDbPlotData() {
        return swamitvaGeoDbPlotData;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public String getResponseType() {
        return responseType;
    }

    @Override
    public String toString() {
        // The list goes through List.toString, which calls each item's toString, so one response
        // prints every field of every plot, and a null list prints as 'null'.
        return
                "SwamitwaGeoDataResponse{" +
                        "responseCode = '" + responseCode + '\'' +
                        ",swamitvaGeoDbPlotData = '" + swamitvaGeoDbPlotData + '\'' +
                        ",responseMessage = '" + responseMessage + '\'' +
                        ",responseType = '" + responseType + '\'' +
                        "}";
    }
}
