/*
 * Gson maps the JSON keys Data, Message and Status onto the three fields. The getters return each
 * value as parsed, or null when its key was absent.
 */
package brivotia.revenue.app.retrofit.responses.tehsil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the Tehsil rows in Data.
 */
public class TehsilResponse {

    /**
     * Null rather than empty when the reply carries no Data key.
     */
    @SerializedName("Data")
    @Expose
    private List<Tehsil> tehsilList;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<Tehsil> getTehsilList() {
        return tehsilList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
