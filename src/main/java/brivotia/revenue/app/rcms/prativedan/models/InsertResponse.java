package brivotia.revenue.app.rcms.prativedan.models;

<<<<<<< HEAD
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
=======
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
>>>>>>> main

    public String getStatus() {
        return status;
    }

<<<<<<< HEAD
    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
=======
    public String getErrorMsg() {
        return errorMsg;
    }
>>>>>>> main
}
