/*
 * Wraps one JSON response in three parts: a list of SavedCropDto under "CDRecords", a list of
 * LRMRecord under "LRMRecord", and a text message. Both lists start null and stay null when the
 * response omits their key, so callers must null-check them before use.
 */
package brivotia.revenue.app.girdavari.ror_entry.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class UpdatedLRRecordDto {

    @SerializedName("CDRecords")
    @Expose
    private ArrayList<SavedCropDto> cDRecords = null;

    @SerializedName("LRMRecord")
    @Expose
    private List<LRMRecord> lRMRecord = null;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Returns the stored list as a List, while the setter accepts only an ArrayList.
     */
    public List<SavedCropDto> getcDRecords() {
        return cDRecords;
    }

    public void setcDRecords(ArrayList<SavedCropDto> cDRecords) {
        this.cDRecords = cDRecords;
    }

    public List<LRMRecord> getLRMRecord() {
        return lRMRecord;
    }

    public void setLRMRecord(List<LRMRecord> lRMRecord) {
        this.lRMRecord = lRMRecord;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}
