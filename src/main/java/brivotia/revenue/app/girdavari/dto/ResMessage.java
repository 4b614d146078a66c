/*
 * A read-only reply holding seven text values that Gson fills from keys such as ReturnCode and
 * OTP; it exposes only getters, so no method here can change the values after parsing.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class ResMessage {

    @SerializedName("MSGtoFarmer")
    private String mSGtoFarmer;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("LandOwnerID")
    private String landOwnerID;

    /**
     * ReturnCode is text, not a number, so callers compare it as a string and must allow for null
     * when the key is missing.
     */
    @SerializedName("ReturnCode")
    private String returnCode;

    @SerializedName("ReturnMsg")
    private String returnMsg;

    @SerializedName("OTP")
    private String oTP;

    @SerializedName("Bhucode")
    private String bhucode;


    public String getMSGtoFarmer() {
        return mSGtoFarmer;
    }


    public String getMobileNo() {
        return mobileNo;
    }


    public String getLandOwnerID() {
        return landOwnerID;
    }


    public String getReturnCode() {
        return returnCode;
    }


    public String getReturnMsg() {
        return returnMsg;
    }


    public String getOTP() {
        return oTP;
    }


    public String getBhucode() {
        return bhucode;
    }

}
