/*
 * Gson fills this reply from the JSON keys Data, Message and Status. Each getter returns its field
 * exactly as parsed, which is null when the reply lacks that key.
 */
package brivotia.revenue.app.retrofit.responses.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the District rows in Data.
 */
public class DistrictResponse {

    @SerializedName("Data")
    @Expose
    private List<District> districtList;
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Boxed Boolean: it stays null when the reply has no Status key, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<District> getDistrictList() {
        return districtList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
