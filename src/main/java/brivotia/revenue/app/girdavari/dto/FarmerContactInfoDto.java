/*
 * Mutable farmer and khasra contact record that extends BaseObservable for data binding and
 * implements Serializable, so it can be passed whole. Every field is a string that starts as "",
 * so getters return empty text until a value is set. Setters replace the value without raising
 * change notifications, so bound views update only when they are rebound.
 */
package brivotia.revenue.app.girdavari.dto;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class FarmerContactInfoDto extends BaseObservable implements Serializable {
    /**
     * All ten fields are text, so numeric-looking values such as farmerMobile and farmerAadhar
     * keep their leading zeros and any formatting; a numeric check must parse them first.
     */
    String landtype = "";
    String khasraId = "";
    String ownertype = "";
    String khasraNumber = "";
    String farmerName = "";
    String farmerMobile = "";
    String farmerAadhar = "";
    String farmerSamagra = "";
    String bhucode = "";
    /**
     * khasra_order is text, so comparing two values directly goes by characters, and "10" sorts
     * before "9".
     */
    String khasra_order = "";

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getLandtype() {
        return landtype;
    }

    public void setLandtype(String landtype) {
        this.landtype = landtype;
    }

    public String getKhasraId() {
        return khasraId;
    }

    public void setKhasraId(String khasraId) {
        this.khasraId = khasraId;
    }

    public String getOwnertype() {
        return ownertype;
    }

    public void setOwnertype(String ownertype) {
        this.ownertype = ownertype;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getFarmerSamagra() {
        return farmerSamagra;
    }

    public void setFarmerSamagra(String farmerSamagra) {
        this.farmerSamagra = farmerSamagra;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getKhasra_order() {
        return khasra_order;
    }

    public void setKhasra_order(String khasra_order) {
        this.khasra_order = khasra_order;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public void setFarmerMobile(String farmerMobile) {
        this.farmerMobile = farmerMobile;
    }

    public String getFarmerAadhar() {
        return farmerAadhar;
    }

    public void setFarmerAadhar(String farmerAadhar) {
        this.farmerAadhar = farmerAadhar;
    }
}
