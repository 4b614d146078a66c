/*
 * Wraps a reply whose Attributes array Gson turns into an ArrayList of AttributesItem, next to a
 * response message; a missing key leaves its field null.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.ror_entry.dto.AttributesItem;

public class MapDataResponse {

    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Returns the live list, not a copy, so edits by the caller change this response.
     */
    public ArrayList<AttributesItem> getAttributes() {
        return attributes;
    }

    @SerializedName("Attributes")
    private ArrayList<AttributesItem> attributes;

    public void setAttributes(ArrayList<AttributesItem> attributes) {
        this.attributes = attributes;
    }


    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
