package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a case insert: Status and the error message.
 */
public class InsertResponse {

    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;

    public String getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
