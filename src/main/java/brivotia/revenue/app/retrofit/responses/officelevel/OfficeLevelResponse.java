/*
 * Gson maps the reply's Data, Message and Status keys onto these three fields. Each getter returns
 * its field unchanged, so an absent key reads back as null.
 */
package brivotia.revenue.app.retrofit.responses.officelevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the OfficeLevel rows in Data.
 */
public class OfficeLevelResponse {

    @SerializedName("Data")
    @Expose
    private List<OfficeLevel> officeLevelList;
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Boxed Boolean, so it is null when the reply has no Status key, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<OfficeLevel> getOfficeLevelList() {
        return officeLevelList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
