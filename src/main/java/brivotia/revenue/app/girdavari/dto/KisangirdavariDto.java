/*
 * Gson fills ResponseCode, ResponseMessage and UploadedRecords into the three fields. The rows use
 * the same SavedCropDto type as GetUploadedRecords.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Download_Kisan_Girdavari_Survey: ResponseMessage "Success" with the farmer-submitted crop rows.
 */
public class KisangirdavariDto {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The list is null when the reply has no UploadedRecords key, so callers must check before
     * reading rows.
     */
    @SerializedName("UploadedRecords")
    @Expose
    private ArrayList<SavedCropDto> uploadedRecords;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SavedCropDto> getUploadedRecords() {
        return uploadedRecords;
    }
}
