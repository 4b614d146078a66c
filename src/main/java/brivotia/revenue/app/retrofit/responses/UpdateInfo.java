/*
 * Holds two IMEI strings, a mobile number and an update message under the keys IMEI1, IMEI2,
 * MobileNo and UpdateMSG. Setters let code fill it as well as Gson.
 */
package brivotia.revenue.app.retrofit.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    @SerializedName("IMEI1")
    @Expose
    private String iMEI1;
    @SerializedName("IMEI2")
    @Expose
    private String iMEI2;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("UpdateMSG")
    @Expose
    private String updateMSG;

    public String getIMEI1() {
        return iMEI1;
    }

    public void setIMEI1(String iMEI1) {
        this.iMEI1 = iMEI1;
    }

    public String getIMEI2() {
        return iMEI2;
    }

    public void setIMEI2(String iMEI2) {
        this.iMEI2 = iMEI2;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUpdateMSG() {
        return updateMSG;
    }

    public void setUpdateMSG(String updateMSG) {
        this.updateMSG = updateMSG;
    }

}
