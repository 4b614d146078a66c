package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Get_SSO_ProfileRegistration_byId: "Success" with the registered profile rows (empty when
 * the department user has not registered yet).
 */
public class CheckSSOProfileRegistrationResponse {

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("UserInfo")
    @Expose
    private List<UserInfo> userInfo = new ArrayList<>();

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<UserInfo> getUserInfo() {
        return userInfo;
    }
}
