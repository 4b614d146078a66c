/*
 * Gson response model: the "ResponseMessage" and "CceInfo" JSON keys map, through @SerializedName,
 * to a message string and a list of CceInfo entries.
 */
package brivotia.revenue.app.cropcutting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCceDetails implements Serializable {



    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Stays null when the response has no "CceInfo" key, so getCceInfo can return null rather than
     * an empty list.
     */
    @SerializedName("CceInfo")
    @Expose
    private ArrayList<CceInfo> cceInfo = null;

    public ArrayList<CceInfo> getCceInfo() {
        return cceInfo;
    }

    public void setCceInfo(ArrayList<CceInfo> cceInfo) {
        this.cceInfo = cceInfo;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


}
