package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of GetUploadedRecords: the crop records of a village already on the server.
 */
public class GetUploadedRecords {
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @SerializedName("UploadedRecords")
    private ArrayList<SavedCropDto> uploadedRecords;

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SavedCropDto> getUploadedRecords() {
        return uploadedRecords;
    }
}
