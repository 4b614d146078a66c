/*
 * Gson fills the reply code, the message and the list of saved RoR entries of a village from JSON.
 * Only getters are present.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the uploaded RoR entries of a village.
 */
public class RorEntryDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("UploadedRorEntryDataList")
    @Expose
    private List<RoREntrySaveData> uploadedRorEntryDataList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * This is null when the key is absent from the reply, so a caller that loops over it must
     * check for null first.
     */
    public List<RoREntrySaveData> getUploadedRorEntryDataList() {
        return uploadedRorEntryDataList;
    }
}
