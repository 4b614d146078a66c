/*
 * Gson model of a village's uploaded RoR entries. ResponseCode is kept as text, so callers compare
 * it as a string, and the rows arrive under UploadedRorEntryDataList. Any key missing from the
 * reply leaves its getter returning null.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the uploaded RoR entries of a village.
 */
public class UrbanRorEntryDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("UploadedRorEntryDataList")
    @Expose
    private List<UrbanRoREntrySaveData> uploadedRorEntryDataList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<UrbanRoREntrySaveData> getUploadedRorEntryDataList() {
        return uploadedRorEntryDataList;
    }
}
