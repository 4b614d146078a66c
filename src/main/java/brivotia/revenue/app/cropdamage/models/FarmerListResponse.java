/*
 * Top-level JSON reply that carries an array of FarmerListInfo records under "FarmerListInfo" and
 * a status string under "ResponseMessage".
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmerListResponse {

    /**
     * Null when the reply omits the array; an empty JSON array yields an empty list instead.
     */
    @SerializedName("FarmerListInfo")
    @Expose
    private List<FarmerListInfo> farmerListInfo = null;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<FarmerListInfo> getFarmerListInfo() {
        return farmerListInfo;
    }

    public void setFarmerListInfo(List<FarmerListInfo> farmerListInfo) {
        this.farmerListInfo = farmerListInfo;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
