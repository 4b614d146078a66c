/*
 * Models a JSON reply whose ListofKhata array holds entries. Each entry bundles a LossDetail, a
 * list of CropDamageDetail rows and an untyped FarmerDetails array, reusing the classes that
 * Lossinfo uses inside CropDamageRequest.
 */
package brivotia.revenue.app.cropdamage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import brivotia.revenue.app.cropdamage.models.uploadcropdamage.CropDamageDetail;
import brivotia.revenue.app.cropdamage.models.uploadcropdamage.LossDetail;

public class GetLossCropResponse implements Serializable {

    /**
     * Has no setter; Gson fills it by reflection during deserialization.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<ListofKhatum> getListofKhata() {
        return listofKhata;
    }

    public void setListofKhata(List<ListofKhatum> listofKhata) {
        this.listofKhata = listofKhata;
    }

    /**
     * Null if the reply has no "ListofKhata" key.
     */
    @SerializedName("ListofKhata")
    @Expose
    private List<ListofKhatum> listofKhata = null;

    public String getResponseMessage() {
        return responseMessage;
    }


    public class ListofKhatum {

        @SerializedName("LossDetail")
        @Expose
        private LossDetail lossDetail;
        @SerializedName("CropDamageDetails")
        @Expose
        private List<CropDamageDetail> cropDamageDetails = null;



        /**
         * Declared as List<Object>, so Gson turns each JSON object here into a map of keys to
         * values rather than a FarmerDetail, and callers have to read the entries by key.
         */
        @SerializedName("FarmerDetails")
        @Expose
        private List<Object> farmerDetails = null;

        public List<CropDamageDetail> getCropDamageDetails() {
            return cropDamageDetails;
        }

        public void setCropDamageDetails(List<CropDamageDetail> cropDamageDetails) {
            this.cropDamageDetails = cropDamageDetails;
        }

        public List<Object> getFarmerDetails() {
            return farmerDetails;
        }

        public void setFarmerDetails(List<Object> farmerDetails) {
            this.farmerDetails = farmerDetails;
        }

        public LossDetail getLossDetail() {
            return lossDetail;
        }

        public void setLossDetail(LossDetail lossDetail) {
            this.lossDetail = lossDetail;
        }
    }
}
