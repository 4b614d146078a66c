/*
 * Gson fills the Data, Message and Status keys of the reply into three private fields. The getters
 * return them unchanged, with null for any absent key.
 */
package brivotia.revenue.app.retrofit.responses.halka;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the Halka rows in Data.
 */
public class HalkaResponse {

    @SerializedName("Data")
    @Expose
    private List<Halka> halkaList;
    @SerializedName("Message")
    @Expose
    private Object message;
    /**
     * Boxed, so a reply without Status leaves it null, and auto-unboxing it in a condition then
     * throws.
     */
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<Halka> getHalkaList() {
        return halkaList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
