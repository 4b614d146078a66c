/*
 * Holds the header values of a loss record as Strings under fixed JSON keys: four code fields
 * (DistCode, TehCode, RiCircleCode, HalkaNumber), then BhuCode, LossType, KhasraNumber and
 * LossSurveyGuid. Lossinfo nests one of these beside its crop and farmer lists, and
 * GetLossCropResponse reuses it in each ListofKhatum entry.
 */
package brivotia.revenue.app.cropdamage.models.uploadcropdamage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String, so the whole object serializes without
 * extra work.
 */
public class LossDetail implements Serializable {

    @SerializedName("DistCode")
    @Expose
    private String distCode;

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getTehCode() {
        return tehCode;
    }

    public void setTehCode(String tehCode) {
        this.tehCode = tehCode;
    }

    public String getRiCircleCode() {
        return riCircleCode;
    }

    public void setRiCircleCode(String riCircleCode) {
        this.riCircleCode = riCircleCode;
    }

    public String getHalkaNumber() {
        return halkaNumber;
    }

    public void setHalkaNumber(String halkaNumber) {
        this.halkaNumber = halkaNumber;
    }

    /**
     * Declared after the accessors that use them; Java allows this, and Gson binds each field by
     * its annotation, not by its position.
     */
    @SerializedName("TehCode")
    @Expose
    private String tehCode;
    @SerializedName("RiCircleCode")
    @Expose
    private String riCircleCode;
    @SerializedName("HalkaNumber")
    @Expose
    private String halkaNumber;
    @SerializedName("BhuCode")
    @Expose
    private String bhuCode;
    @SerializedName("LossType")
    @Expose
    private String lossType;
    @SerializedName("KhasraNumber")
    @Expose
    private String khasraNumber;
    /**
     * The same "LossSurveyGuid" key appears in CropDamageDetail and FarmerDetail, so all three use
     * one name for it in JSON.
     */
    @SerializedName("LossSurveyGuid")
    @Expose
    private String lossSurveyGuid;

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getLossType() {
        return lossType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getLossSurveyGuid() {
        return lossSurveyGuid;
    }

    public void setLossSurveyGuid(String lossSurveyGuid) {
        this.lossSurveyGuid = lossSurveyGuid;
    }
}
