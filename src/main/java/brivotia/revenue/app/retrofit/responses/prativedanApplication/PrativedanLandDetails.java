/*
 * Holds one land row of an application, read by Gson from the JSON keys that the annotations map
 * onto fields, and kept Serializable so it can travel inside PrativedanResponse's land list. Every
 * value, including the area and the flags, is a raw String, and the accessors pass it through
 * without conversion or checks.
 */
package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanLandDetails implements Serializable {

    /**
     * The JSON key Appid fills the field apid, which is reached through getApid and setApid.
     */
    @SerializedName("Appid")
    String apid;
    @SerializedName("Address")
    String Address;
    @SerializedName("bhucode")
    String bhucode;
    @SerializedName("bhurajasvcode")
    String bhurajasvcode;
    /**
     * The JSON key ownername fills the field named fathername, so getFathername returns whatever
     * the server sent under ownername.
     */
    @SerializedName("ownername")
    String fathername;
    @SerializedName("gramname")
    String gramname;
    @SerializedName("halkaname")
    String halkaname;
    @SerializedName("khasraid")
    String khasraid;
    @SerializedName("khasrano")
    String khasrano;
    /**
     * Kept as the JSON string, so any arithmetic on rakwa needs a parse by the caller; that parse
     * throws NumberFormatException on text that is not a number, such as "abc".
     */
    @SerializedName("rakwa")
    String rakwa;
    @SerializedName("rid")
    String rid;

    /**
     * These accessors serve fields declared further down; Java lets a field be used anywhere in
     * its class, whatever the order of declaration.
     */
    public String getIsLandIrrigated() {
        return isLandIrrigated;
    }

    public void setIsLandIrrigated(String isLandIrrigated) {
        this.isLandIrrigated = isLandIrrigated;
    }

    public String getLandOwnershipType() {
        return landOwnershipType;
    }

    public void setLandOwnershipType(String landOwnershipType) {
        this.landOwnershipType = landOwnershipType;
    }

    public String getLandUseType() {
        return landUseType;
    }

    public void setLandUseType(String landUseType) {
        this.landUseType = landUseType;
    }

    public String getLoanFlag() {
        return loanFlag;
    }

    public void setLoanFlag(String loanFlag) {
        this.loanFlag = loanFlag;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * These five keys are camelCase in the JSON, unlike the lowercase keys above, and each must
     * match the server's spelling exactly for Gson to fill its field.
     */
    @SerializedName("isLandIrrigated")
    String isLandIrrigated;
    @SerializedName("landOwnershipType")
    String landOwnershipType;
    @SerializedName("landUseType")
    String landUseType;
    @SerializedName("loanFlag")
    String loanFlag;
    @SerializedName("remarks")
    String remarks;

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getBhurajasvcode() {
        return bhurajasvcode;
    }

    public void setBhurajasvcode(String bhurajasvcode) {
        this.bhurajasvcode = bhurajasvcode;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getGramname() {
        return gramname;
    }

    public void setGramname(String gramname) {
        this.gramname = gramname;
    }

    public String getHalkaname() {
        return halkaname;
    }

    public void setHalkaname(String halkaname) {
        this.halkaname = halkaname;
    }

    public String getKhasraid() {
        return khasraid;
    }

    public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

    public String getKhasrano() {
        return khasrano;
    }

    public void setKhasrano(String khasrano) {
        this.khasrano = khasrano;
    }

    public String getRakwa() {
        return rakwa;
    }

    public void setRakwa(String rakwa) {
        this.rakwa = rakwa;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
