/*
 * Gson reads the JSON field Type into type; the setter lets code build or change an entry locally.
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One calamity type of the crop-damage masters.
 */
public class CalimityTypeInfo {

    @SerializedName("Type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
