/*
 * Gson model pairing the server's response code and message with the village's uploaded RoR
 * entries, each read as a RuralRoREntrySaveData.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the uploaded RoR entries of a village.
 */
public class RuralRorEntryDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null when the reply has no UploadedRorEntryDataList key, because Gson leaves absent fields
     * unset.
     */
    @SerializedName("UploadedRorEntryDataList")
    @Expose
    private List<RuralRoREntrySaveData> uploadedRorEntryDataList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<RuralRoREntrySaveData> getUploadedRorEntryDataList() {
        return uploadedRorEntryDataList;
    }
}
