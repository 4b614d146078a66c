/*
 * Gson fills Data, Message and Status of the reply into the fields below. The getters return them
 * as parsed, null where a key was absent.
 */
package brivotia.revenue.app.retrofit.responses.ri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the Ri rows in Data.
 */
public class RiResponse {

    @SerializedName("Data")
    @Expose
    private List<Ri> riList;
    /**
     * Typed as Object, so a string, number, object or null all parse here, and callers must check
     * the type.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<Ri> getRiList() {
        return riList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
