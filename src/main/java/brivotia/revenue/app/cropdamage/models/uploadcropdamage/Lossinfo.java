/*
 * Groups one LossDetail with its CropDamageDetail list and FarmerDetail list, forming the nested
 * "Lossinfo" object inside CropDamageRequest.
 */
package brivotia.revenue.app.cropdamage.models.uploadcropdamage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lossinfo {

    @SerializedName("LossDetail")
    @Expose
    private LossDetail lossDetail;
    /**
     * Both lists start as null rather than empty. A request built without calling the setters
     * therefore leaves out these keys under Gson's default settings, which omit nulls.
     */
    @SerializedName("CropDamageDetails")
    @Expose
    private List<CropDamageDetail> cropDamageDetails = null;
    @SerializedName("FarmerDetails")
    @Expose
    private List<FarmerDetail> farmerDetails = null;

    public LossDetail getLossDetail() {
        return lossDetail;
    }

    public void setLossDetail(LossDetail lossDetail) {
        this.lossDetail = lossDetail;
    }

    public List<CropDamageDetail> getCropDamageDetails() {
        return cropDamageDetails;
    }

    public void setCropDamageDetails(List<CropDamageDetail> cropDamageDetails) {
        this.cropDamageDetails = cropDamageDetails;
    }

    public List<FarmerDetail> getFarmerDetails() {
        return farmerDetails;
    }

    public void setFarmerDetails(List<FarmerDetail> farmerDetails) {
        this.farmerDetails = farmerDetails;
    }

}
