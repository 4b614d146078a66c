/*
 * Gson fills these fields from the JSON keys named in the annotations, and the class only exposes
 * them through getters.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dashboard banner slide: work type, message, counts (total/completed/remaining) and image.
 */
public class Attribute {

    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("OtherInfo")
    @Expose
    private String otherInfo;
    @SerializedName("ImageURL")
    @Expose
    private String imageURL;
    /**
     * The counts are held as text exactly as sent, with no parsing here; a key that is absent
     * leaves its field null.
     */
    @SerializedName("Total")
    @Expose
    private String total;
    @SerializedName("Completed")
    @Expose
    private String completed;
    @SerializedName("Remaining")
    @Expose
    private String remaining;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getTotal() {
        return total;
    }

    public String getCompleted() {
        return completed;
    }

    public String getRemaining() {
        return remaining;
    }
}
