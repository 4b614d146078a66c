/*
 * Gson maps ResponseCode, ResponseMessage and UploadedRecords onto the three fields. With only
 * getters, an instance is read-only after parsing.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of FarmerCropDetailByPatwariID: crops that farmers submitted for the patwari.
 */
public class FarmerCropListByPatwariIdDto {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Left null when the reply has no UploadedRecords key, so callers must check before iterating.
     */
    @SerializedName("UploadedRecords")
    @Expose
    private List<UploadedRecords> uploadedRecords;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<UploadedRecords> getUploadedRecords() {
        return uploadedRecords;
    }
}
