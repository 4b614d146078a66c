/*
 * Models the reply to an OTP resend: a Status flag, a Message string, and a nested Data object
 * that holds the OTP.
 */
package brivotia.revenue.app.retrofit.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendOTPResponse implements Serializable {

    /**
     * Null when Data is missing, so check it before calling getOtp.
     */
    @SerializedName("Data")
    private OTPData otpData;

    @SerializedName("Message")
    private String message;

    /**
     * Reads false when Status is absent.
     */
    @SerializedName("Status")
    private boolean status;

    public OTPData getOtpData() {
        return otpData;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
