/*
 * Gson maps the JSON keys Data, Message and Status onto the three fields below. The getters return
 * the parsed values as they are, null when a key is missing.
 */
package brivotia.revenue.app.retrofit.responses.office;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the Office rows in Data.
 */
public class OfficeResponse {

    /**
     * This list is null, not empty, when the reply has no Data key.
     */
    @SerializedName("Data")
    @Expose
    private List<Office> officeList;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<Office> getOfficeList() {
        return officeList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
