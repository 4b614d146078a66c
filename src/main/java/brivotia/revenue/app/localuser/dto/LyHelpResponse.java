/*
 * Gson model of the help reply, carrying the list of help items.
 */
package brivotia.revenue.app.localuser.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the help request: help videos and documents.
 */
public class LyHelpResponse {

    /**
     * Filled from the JSON key HelpnSupportAttributeType; the getter returns null when that key is
     * absent.
     */
    @SerializedName("HelpnSupportAttributeType")
    @Expose
    private List<HelpnSupportAttributeTypeItem> helpnSupportAttributeType;

    public List<HelpnSupportAttributeTypeItem> getHelpnSupportAttributeType() {
        return helpnSupportAttributeType;
    }
}
