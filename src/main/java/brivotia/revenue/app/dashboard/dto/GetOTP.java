package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The OTP the server generated for a user name and the mobile number it was sent to.
 */
public class GetOTP {

    @SerializedName("OTP")
    @Expose
    private String oTP;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    public String getOTP() {
        return oTP;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
