/*
 * Describes one khasra row from a mismatch list, with its owner, verification result, transaction
 * and area details. Each value is a String mapped from a JSON key by @SerializedName and has a
 * getter and setter. It is Serializable. Every field carries @Expose, so it is still read and
 * written when Gson is built to skip unannotated fields.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMismatchKhasraList implements Serializable {

    @SerializedName("KhasraNo")
    @Expose
    private String khasraNo;
    @SerializedName("LandOwner_Name")
    @Expose
    private String landOwnerName;
    @SerializedName("Lastseenon")
    @Expose
    private String lastseenon;
    @SerializedName("PatwariVerificationResult")
    @Expose
    private String patwariVerificationResult;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("euID")
    @Expose
    private String euID;
    /**
     * The capitalised Java name does not matter to Gson, which reads the "KhasraArea" key from the
     * annotation. The value stays text, so "0.25" is not converted to a number.
     */
    @SerializedName("KhasraArea")
    @Expose
    private String KhasraArea;

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public String getLandOwnerName() {
        return landOwnerName;
    }

    public void setLandOwnerName(String landOwnerName) {
        this.landOwnerName = landOwnerName;
    }

    public String getLastseenon() {
        return lastseenon;
    }

    public void setLastseenon(String lastseenon) {
        this.lastseenon = lastseenon;
    }

    public String getPatwariVerificationResult() {
        return patwariVerificationResult;
    }

    public void setPatwariVerificationResult(String patwariVerificationResult) {
        this.patwariVerificationResult = patwariVerificationResult;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getEuID() {
        return euID;
    }

    public void setEuID(String euID) {
        this.euID = euID;
    }

    public String getKhasraArea() {
        return KhasraArea;
    }

    public void setKhasraArea(String khasraArea) {
        KhasraArea = khasraArea;
    }

}
