/*
 * Gson reads the reply's Data, Message and Status keys into these fields. Each getter returns its
 * field as parsed, with no copy, and null for a missing key.
 */
package brivotia.revenue.app.retrofit.responses.subdivision;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the SubDivision rows in Data.
 */
public class SubDivisionResponse {

    @SerializedName("Data")
    @Expose
    private List<SubDivision> subDivisionList;
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Boxed, so a reply without Status gives null here, and treating it as a primitive boolean
     * throws NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<SubDivision> getSubDivisionList() {
        return subDivisionList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
