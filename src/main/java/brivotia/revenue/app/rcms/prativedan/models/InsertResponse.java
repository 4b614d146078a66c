package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the case-report insert calls: "Status" is set when the server took the report,
 * "ErrorMsg" tells why it did not.
 */
public class InsertResponse implements Serializable {

    @SerializedName("Status")
    String status;
    @SerializedName("ErrorMsg")
    String errorMsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
