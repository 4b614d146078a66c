package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of Download_Kisan_Girdavari_Survey: the crops farmers declared for a village.
 */
public class KisangirdavariDto {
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
