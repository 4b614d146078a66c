/*
 * Gson fills the three private fields from the reply's Data, Message and Status keys. The getters
 * hand back the parsed values unchanged, with no check or copy.
 */
package brivotia.revenue.app.retrofit.responses.designation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the Designation rows in Data.
 */
public class DesignationResponse {

    @SerializedName("Data")
    @Expose
    private List<Designation> designationList;
    /**
     * Typed Object, so Gson accepts a string, number, object or null under Message, and callers
     * must check the runtime type before using it.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<Designation> getDesignationList() {
        return designationList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
