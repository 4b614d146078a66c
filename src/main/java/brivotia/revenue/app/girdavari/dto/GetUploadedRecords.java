/*
 * Gson fills the three fields from the reply's ResponseCode, ResponseMessage and UploadedRecords
 * keys. Only getters exist, so values come from parsing alone.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GetUploadedRecords: ResponseMessage "Success" with the crop rows already uploaded.
 */
public class GetUploadedRecords {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Declared as ArrayList, so Gson builds that concrete type. It stays null if the key is
     * absent.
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
