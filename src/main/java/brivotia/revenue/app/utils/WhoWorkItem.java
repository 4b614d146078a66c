/*
 * Gson-mapped server record holding a BhuCode, a Girdavari user type and S3 bucket and key
 * strings, whose names match the setting keys AwsHelperUtils decrypts. The class has getters but
 * no setters, so only reflective deserialization fills its fields.
 */
package brivotia.revenue.app.utils;

import com.google.gson.annotations.SerializedName;

public class WhoWorkItem {

    @SerializedName("BhuCode")
    private String bhuCode;

    @SerializedName("Girdavari_UserType")
    private String girdavariUserType;


    @SerializedName("ACCESS_KEY")
    private String ACCESS_KEY;

    @SerializedName("BUCKET")
    private String BUCKET;

    @SerializedName("SECRET_KEY")
    private String SECRET_KEY;

    /**
     * Gson uses this no-arg constructor, and any field missing from the JSON stays null.
     */
    public WhoWorkItem() {

    }

    public String getBhuCode() {
        return bhuCode;
    }

    public String getGirdavariUserType() {
        return girdavariUserType;
    }

    public String getACCESS_KEY() {
        return ACCESS_KEY;
    }

    public String getBUCKET() {
        return BUCKET;
    }

    public String getSECRET_KEY() {
        return SECRET_KEY;
    }


}
