/*
 * Maps a JSON object whose keys are lower-case and underscore-separated onto readable Java field
 * names, one field for each key, read and written through plain accessors. Gson fills the fields
 * directly from the @SerializedName strings, so the Java names can change freely but the key
 * strings must stay exactly as the source sends them. Every value except the numeric object id is
 * kept as a String, so numbers such as the plot area reach callers as text.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class MapPropertyDto {

    /**
     * Filled from OBJECTID_1 rather than OBJECTID; a missing or null key leaves 0 because the
     * field is a primitive long.
     */
    @SerializedName("OBJECTID_1")
    private long objectId;

    @SerializedName("gis_id")
    private String gisId;

    @SerializedName("own_nm_h")
    private String ownerNameHindi;

    @SerializedName("own_f_nm_h")
    private String ownerFatherNameHindi;

    @SerializedName("house_no")
    private String houseNo;

    @SerializedName("street_no")
    private String streetNo;

    @SerializedName("col_nm_h")
    private String colonyNameHindi;

    /**
     * Bound to the ward_nm key, and whatever text that key carries is stored here unchanged.
     */
    @SerializedName("ward_nm")
    private String wardNo;

    /**
     * Held as text, so leading zeros or a prefix survive exactly as sent.
     */
    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("land_osp")
    private String landOwnership;

    @SerializedName("prop_uses")
    private String propertyUses;

    /**
     * A JSON number here is stored as its literal text, so callers must parse it and handle null
     * or empty values themselves.
     */
    @SerializedName("plot_area")
    private String plotArea;

    @SerializedName("khasranum")
    private String khasraNumber;

    @SerializedName("bhucode")
    private String bhuCode;

    /**
     * Bound to the exact key villagee; a source that sends a differently spelled key leaves this
     * field null.
     */
    @SerializedName("villagee")
    private String villageName;

    @SerializedName("parcel_no")
    private String parcelNo;

    @SerializedName("ulb_cd_1")
    private String ulbCd;

    @SerializedName("photo_link")
    private String photoLink;

    /**
     * The capitalised field name mirrors the key; Gson does not depend on it, but the setter below
     * does.
     */
    @SerializedName("SurveyStatus")
    private String SurveyStatus;

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getGisId() {
        return gisId;
    }

    public void setGisId(String gisId) {
        this.gisId = gisId;
    }

    public String getOwnerNameHindi() {
        return ownerNameHindi;
    }

    public void setOwnerNameHindi(String ownerNameHindi) {
        this.ownerNameHindi = ownerNameHindi;
    }

    public String getOwnerFatherNameHindi() {
        return ownerFatherNameHindi;
    }

    public void setOwnerFatherNameHindi(String ownerFatherNameHindi) {
        this.ownerFatherNameHindi = ownerFatherNameHindi;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    public String getColonyNameHindi() {
        return colonyNameHindi;
    }

    public void setColonyNameHindi(String colonyNameHindi) {
        this.colonyNameHindi = colonyNameHindi;
    }

    public String getWardNo() {
        return wardNo;
    }

    public void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getLandOwnership() {
        return landOwnership;
    }

    public void setLandOwnership(String landOwnership) {
        this.landOwnership = landOwnership;
    }

    public String getPropertyUses() {
        return propertyUses;
    }

    public void setPropertyUses(String propertyUses) {
        this.propertyUses = propertyUses;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getKhasraNumber() {
        return khasraNumber;
    }

    public void setKhasraNumber(String khasraNumber) {
        this.khasraNumber = khasraNumber;
    }

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getParcelNo() {
        return parcelNo;
    }

    public void setParcelNo(String parcelNo) {
        this.parcelNo = parcelNo;
    }

    public String getUlbCd() {
        return ulbCd;
    }

    public void setUlbCd(String ulbCd) {
        this.ulbCd = ulbCd;
    }

    public String getPhotoLink() {
        return photoLink;
    }

    public void setPhotoLink(String photoLink) {
        this.photoLink = photoLink;
    }

    public String getSurveyStatus() {
        return SurveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        // The parameter and the field differ only in the case of the first letter, so the bare
        // name on the left refers to the field.
        SurveyStatus = surveyStatus;
    }
}
