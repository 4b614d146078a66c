package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the farmer crop list of a patwari: the crops farmers entered on the patwari's khasras.
 */
public class FarmerCropListByPatwariIdDto {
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
