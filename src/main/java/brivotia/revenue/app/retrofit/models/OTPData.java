/*
 * Wraps the single OTP string that Gson reads from key OTP; a missing key leaves null.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTPData implements Serializable {

    @SerializedName("OTP")
    private String otp;

    public String getOtp() {
        return otp;
    }
}
