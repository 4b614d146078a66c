/*
 * A read-only reply that Gson fills with a message and an ArrayList of SavedCropDto; it has no
 * setters, so only deserialization sets the fields, and a missing key gives null.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OldNonCropDataResponse {


    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<SavedCropDto> getOldNonCropData() {
        return oldNonCropData;
    }

    @SerializedName("OldNonCropData")
    private ArrayList<SavedCropDto> oldNonCropData;


    public String getResponseMessage() {
        return responseMessage;
    }

}
