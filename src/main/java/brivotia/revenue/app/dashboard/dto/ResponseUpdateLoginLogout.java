/*
 * Gson model of two text keys; the code is compared as a string, not a number.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Update_LoginLogout: ResponseCode "104" when the login/logout was recorded.
 */
public class ResponseUpdateLoginLogout {

    /**
     * Null when the reply lacks ResponseCode.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
