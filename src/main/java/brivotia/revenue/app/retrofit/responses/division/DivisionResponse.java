/*
 * Gson fills this reply from the JSON keys Data, Message and Status. The getters expose the parsed
 * fields directly; a missing key leaves its field null.
 */
package brivotia.revenue.app.retrofit.responses.division;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * CUG master list reply: Status and the Division rows in Data.
 */
public class DivisionResponse {

    @SerializedName("Data")
    @Expose
    private List<Division> divisionList;
    /**
     * Declared as Object, so any JSON shape under Message parses, and readers must test its type,
     * such as String, before casting.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<Division> getDivisionList() {
        return divisionList;
    }

    public Object getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
