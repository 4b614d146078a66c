/*
 * Carries the same 21 JSON text fields as CDRecord, each bound through Gson to the key in its
 * annotation. It adds four fields with no annotation that the app sets after parsing: a crop area
 * total, an int and a boolean selection flag, and a list of SavedCropDto entries. All accessors
 * are plain gets and sets, so totals and flags stay as set until a caller changes them. Because
 * these records reach callers through UpdatedLRRecordDto, any key change must match the response
 * JSON exactly.
 */
package brivotia.revenue.app.girdavari.ror_entry.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import brivotia.revenue.app.girdavari.dto.SavedCropDto;

public class LRMRecord {

    /**
     * The key list matches CDRecord one for one, and every value is text that callers must parse
     * before use.
     */
    @SerializedName("DistCode")
    @Expose
    private String distCode;
    @SerializedName("IS_DIVERTED")
    @Expose
    private String iSDIVERTED;
    @SerializedName("KhasraArea")
    @Expose
    private String khasraArea;
    @SerializedName("LandOwnerId")
    @Expose
    private String landOwnerId;
    @SerializedName("RentAmt")
    @Expose
    private String rentAmt;
    @SerializedName("TehCode")
    @Expose
    private String tehCode;
    @SerializedName("bhucode")
    @Expose
    private String bhucode;
    @SerializedName("halkanumber")
    @Expose
    private String halkanumber;
    @SerializedName("is_upload")
    @Expose
    private String isUpload;
    @SerializedName("isgeotag")
    @Expose
    private String isgeotag;
    @SerializedName("khasraandarea")
    @Expose
    private String khasraandarea;
    @SerializedName("khasraid")
    @Expose
    private String khasraid;
    @SerializedName("khasranumber")
    @Expose
    private String khasranumber;
    @SerializedName("khasraorder")
    @Expose
    private String khasraorder;
    @SerializedName("landownername")
    @Expose
    private String landownername;
    @SerializedName("landtype")
    @Expose
    private String landtype;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("longi")
    @Expose
    private String longi;
    @SerializedName("ownertype")
    @Expose
    private String ownertype;
    @SerializedName("ricirclecode")
    @Expose
    private String ricirclecode;
    @SerializedName("villrorcode")
    @Expose
    private String villrorcode;
    double totolCropArea;
    /**
     * An int flag kept apart from the boolean isSelected below; setting one never updates the
     * other, so code that toggles selection must set both if both are read.
     */
    int isSelectedKhasra;
    /**
     * Null until setCropList is called, so callers must check for null before iterating.
     */
    ArrayList<SavedCropDto> cropList;

    public double getTotolCropArea() {
        return totolCropArea;
    }

    public void setTotolCropArea(double totolCropArea) {
        this.totolCropArea = totolCropArea;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * record's list.
     */
    public ArrayList<SavedCropDto> getCropList() {
        return cropList;
    }

    /**
     * Stores the list given without copying it, so later changes made by the caller show up here.
     */
    public void setCropList(ArrayList<SavedCropDto> cropList) {
        this.cropList = cropList;
    }

    public int getIsSelectedKhasra() {
        return isSelectedKhasra;
    }

    public void setIsSelectedKhasra(int isSelectedKhasra) {
        this.isSelectedKhasra = isSelectedKhasra;
    }

    /**
     * Defaults to false; the accessors use the bean form isSelected and setSelected, which Gson
     * ignores since it works on fields.
     */
    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The accessors below return and store the raw JSON text with no conversion.
     */
    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getISDIVERTED() {
        return iSDIVERTED;
    }

    public void setISDIVERTED(String iSDIVERTED) {
        this.iSDIVERTED = iSDIVERTED;
    }

    public String getKhasraArea() {
        return khasraArea;
    }

    public void setKhasraArea(String khasraArea) {
        this.khasraArea = khasraArea;
    }

    public String getLandOwnerId() {
        return landOwnerId;
    }

    public void setLandOwnerId(String landOwnerId) {
        this.landOwnerId = landOwnerId;
    }

    public String getRentAmt() {
        return rentAmt;
    }

    public void setRentAmt(String rentAmt) {
        this.rentAmt = rentAmt;
    }

    public String getTehCode() {
        return tehCode;
    }

    public void setTehCode(String tehCode) {
        this.tehCode = tehCode;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getHalkanumber() {
        return halkanumber;
    }

    public void setHalkanumber(String halkanumber) {
        this.halkanumber = halkanumber;
    }

    public String getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(String isUpload) {
        this.isUpload = isUpload;
    }

    public String getIsgeotag() {
        return isgeotag;
    }

    public void setIsgeotag(String isgeotag) {
        this.isgeotag = isgeotag;
    }

    public String getKhasraandarea() {
        return khasraandarea;
    }

    public void setKhasraandarea(String khasraandarea) {
        this.khasraandarea = khasraandarea;
    }

    public String getKhasraid() {
        return khasraid;
    }

    public void setKhasraid(String khasraid) {
        this.khasraid = khasraid;
    }

    public String getKhasranumber() {
        return khasranumber;
    }

    public void setKhasranumber(String khasranumber) {
        this.khasranumber = khasranumber;
    }

    public String getKhasraorder() {
        return khasraorder;
    }

    public void setKhasraorder(String khasraorder) {
        this.khasraorder = khasraorder;
    }

    public String getLandownername() {
        return landownername;
    }

    public void setLandownername(String landownername) {
        this.landownername = landownername;
    }

    public String getLandtype() {
        return landtype;
    }

    public void setLandtype(String landtype) {
        this.landtype = landtype;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongi() {
        return longi;
    }

    public void setLongi(String longi) {
        this.longi = longi;
    }

    public String getOwnertype() {
        return ownertype;
    }

    public void setOwnertype(String ownertype) {
        this.ownertype = ownertype;
    }

    public String getRicirclecode() {
        return ricirclecode;
    }

    public void setRicirclecode(String ricirclecode) {
        this.ricirclecode = ricirclecode;
    }

    public String getVillrorcode() {
        return villrorcode;
    }

    public void setVillrorcode(String villrorcode) {
        this.villrorcode = villrorcode;
    }




}
