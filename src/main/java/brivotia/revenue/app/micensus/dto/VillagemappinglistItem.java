/*
 * A plain data holder for one village mapping record that Gson reads from or writes to JSON, with
 * each annotated field bound to the JSON key in its @SerializedName. Nearly every value, including
 * counts and areas, is kept as a String, so callers must parse numbers themselves. Two fields
 * behave differently: id carries no annotation, and isForFinalisationOnly is a primitive boolean.
 * The getters and setters only copy values in and out. They do no checks, so any field may hold
 * null, and toString exposes only the Hindi village name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class VillagemappinglistItem {

    int id;

    @Override
    public String toString() {
        return villNameH;
    }

    /**
     * Gson matches JSON keys to fields by these annotation values, not by the Java names. Renaming
     * a field is therefore harmless, but editing the annotation string changes the key that is
     * read and written.
     */
    @SerializedName("WardNameHindi")
	private String wardNameHindi;

	@SerializedName("Village_Census_Code")
	private String villageCensusCode;

	@SerializedName("RICircleCode")
	private String rICircleCode;

	@SerializedName("VillName_E")
	private String villNameE;

	@SerializedName("DistName_E")
	private String distNameE;

	@SerializedName("VillName_H")
	private String villNameH;

	@SerializedName("Block_LG_Name")
	private String blockLGName;

	@SerializedName("DistName_H")
	private String distNameH;

	@SerializedName("DivisionCode")
	private String divisionCode;

	@SerializedName("RICircleName_H")
	private String rICircleNameH;

	@SerializedName("RICircleName_E")
	private String rICircleNameE;

	@SerializedName("ApplicationCode")
	private String applicationCode;

	@SerializedName("VillCode")
	private String villCode;

	/**
	 * Kept as a String even though it holds an area. Gson's String adapter also accepts a JSON
	 * number, so a payload value of 12.5 arrives as "12.5", and arithmetic needs an explicit
	 * parse.
	 */
	@SerializedName("TotalArea")
	private String totalArea;

	@SerializedName("GP_LG_Code")
	private String gPLGCode;

	@SerializedName("ULB_LGCode")
	private String uLBLGCode;

	@SerializedName("Tehsil_LG_Code")
	private String tehsilLGCode;

	@SerializedName("Village_LG_Code")
	private String villageLGCode;

	@SerializedName("DistTehRIHalkaCode")
	private String distTehRIHalkaCode;

	@SerializedName("Old_BhuCode")
	private String oldBhuCode;

	@SerializedName("DivisionName_H")
	private String divisionNameH;

	/**
	 * Stored as raw text with no date parsing. Any comparison or formatting has to parse it in the
	 * caller.
	 */
	@SerializedName("LastUpdated")
	private String lastUpdated;

	@SerializedName("TehName_H")
	private String tehNameH;

	@SerializedName("DistTehCode")
	private String distTehCode;

	@SerializedName("TehName_E")
	private String tehNameE;

	@SerializedName("DivisionName_E")
	private String divisionNameE;

	@SerializedName("DistTehRICode")
	private String distTehRICode;

	/**
	 * Like TotalArea and TotalKhasra, this count is a String. Code that sums it must parse it and
	 * must handle null or non-numeric text.
	 */
	@SerializedName("TotalKhata")
	private String totalKhata;

	@SerializedName("GP_LG_Name")
	private String gPLGName;

	@SerializedName("DistCode")
	private String distCode;

	@SerializedName("HalkaNumber")
	private String halkaNumber;

	@SerializedName("Block_LG_Code")
	private String blockLGCode;

	@SerializedName("Ward_LGCode")
	private String wardLGCode;

	@SerializedName("Type")
	private String type;

	@SerializedName("ApplicationStatus")
	private String applicationStatus;

	@SerializedName("BhuCode")
	private String bhuCode;

	@SerializedName("TotalKhasra")
	private String totalKhasra;

	@SerializedName("HalkaName_E")
	private String halkaNameE;

	@SerializedName("TehCode")
	private String tehCode;

	@SerializedName("District_LG_Code")
	private String districtLGCode;

	@SerializedName("HalkaName_H")
	private String halkaNameH;

	/**
	 * This flag is a String while the neighbouring Is_For_Finalisation_Only is a boolean. Its
	 * value is compared as text, and Gson turns a JSON true into "true".
	 */
	@SerializedName("IsFinalised")
	private String isFinalised;

	/**
	 * A primitive boolean, so it is false when the key is absent. Gson also skips a JSON null for
	 * a primitive field, so a null value leaves it false as well.
	 */
	@SerializedName("Is_For_Finalisation_Only")
	private boolean isForFinalisationOnly;

	/**
	 * Plain accessors for id. Because the field is unannotated, its JSON key follows the field
	 * name, so renaming the field changes the key.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWardNameHindi() {
		return wardNameHindi;
	}

	public void setWardNameHindi(String wardNameHindi) {
		this.wardNameHindi = wardNameHindi;
	}

	public void setVillageCensusCode(String villageCensusCode) {
		this.villageCensusCode = villageCensusCode;
	}

	public String getVillageCensusCode() {
		return villageCensusCode;
	}

	public void setRICircleCode(String rICircleCode) {
		this.rICircleCode = rICircleCode;
	}

	public String getRICircleCode() {
		return rICircleCode;
	}

	public void setVillNameE(String villNameE) {
		this.villNameE = villNameE;
	}

	public String getVillNameE() {
		return villNameE;
	}

	public void setDistNameE(String distNameE) {
		this.distNameE = distNameE;
	}

	public String getDistNameE() {
		return distNameE;
	}

	public void setVillNameH(String villNameH) {
		this.villNameH = villNameH;
	}

	public String getVillNameH() {
		return villNameH;
	}

	public void setBlockLGName(String blockLGName) {
		this.blockLGName = blockLGName;
	}

	public String getBlockLGName() {
		return blockLGName;
	}

	public void setDistNameH(String distNameH) {
		this.distNameH = distNameH;
	}

	public String getDistNameH() {
		return distNameH;
	}

	public void setDivisionCode(String divisionCode) {
		this.divisionCode = divisionCode;
	}

	public String getDivisionCode() {
		return divisionCode;
	}

	public void setRICircleNameH(String rICircleNameH) {
		this.rICircleNameH = rICircleNameH;
	}

	public String getRICircleNameH() {
		return rICircleNameH;
	}

	public void setRICircleNameE(String rICircleNameE) {
		this.rICircleNameE = rICircleNameE;
	}

	public String getRICircleNameE() {
		return rICircleNameE;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setVillCode(String villCode) {
		this.villCode = villCode;
	}

	public String getVillCode() {
		return villCode;
	}

	public void setTotalArea(String totalArea) {
		this.totalArea = totalArea;
	}

	public String getTotalArea() {
		return totalArea;
	}

	public void setGPLGCode(String gPLGCode) {
		this.gPLGCode = gPLGCode;
	}

	public String getGPLGCode() {
		return gPLGCode;
	}

	public void setULBLGCode(String uLBLGCode) {
		this.uLBLGCode = uLBLGCode;
	}

	public String getULBLGCode() {
		return uLBLGCode;
	}

	public void setTehsilLGCode(String tehsilLGCode) {
		this.tehsilLGCode = tehsilLGCode;
	}

	public String getTehsilLGCode() {
		return tehsilLGCode;
	}

	public void setVillageLGCode(String villageLGCode) {
		this.villageLGCode = villageLGCode;
	}

	public String getVillageLGCode() {
		return villageLGCode;
	}

	public void setDistTehRIHalkaCode(String distTehRIHalkaCode) {
		this.distTehRIHalkaCode = distTehRIHalkaCode;
	}

	public String getDistTehRIHalkaCode() {
		return distTehRIHalkaCode;
	}

	public void setOldBhuCode(String oldBhuCode) {
		this.oldBhuCode = oldBhuCode;
	}

	public String getOldBhuCode() {
		return oldBhuCode;
	}

	public void setDivisionNameH(String divisionNameH) {
		this.divisionNameH = divisionNameH;
	}

	public String getDivisionNameH() {
		return divisionNameH;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public String getLastUpdated() {
		return lastUpdated;
	}

	public void setTehNameH(String tehNameH) {
		this.tehNameH = tehNameH;
	}

	public String getTehNameH() {
		return tehNameH;
	}

	public void setDistTehCode(String distTehCode) {
		this.distTehCode = distTehCode;
	}

	public String getDistTehCode() {
		return distTehCode;
	}

	public void setTehNameE(String tehNameE) {
		this.tehNameE = tehNameE;
	}

	public String getTehNameE() {
		return tehNameE;
	}

	public void setDivisionNameE(String divisionNameE) {
		this.divisionNameE = divisionNameE;
	}

	public String getDivisionNameE() {
		return divisionNameE;
	}

	public void setDistTehRICode(String distTehRICode) {
		this.distTehRICode = distTehRICode;
	}

	public String getDistTehRICode() {
		return distTehRICode;
	}

	public void setTotalKhata(String totalKhata) {
		this.totalKhata = totalKhata;
	}

	public String getTotalKhata() {
		return totalKhata;
	}

	public void setGPLGName(String gPLGName) {
		this.gPLGName = gPLGName;
	}

	public String getGPLGName() {
		return gPLGName;
	}

	public void setDistCode(String distCode) {
		this.distCode = distCode;
	}

	public String getDistCode() {
		return distCode;
	}

	public void setHalkaNumber(String halkaNumber) {
		this.halkaNumber = halkaNumber;
	}

	public String getHalkaNumber() {
		return halkaNumber;
	}

	public void setBlockLGCode(String blockLGCode) {
		this.blockLGCode = blockLGCode;
	}

	public String getBlockLGCode() {
		return blockLGCode;
	}

	public void setWardLGCode(String wardLGCode) {
		this.wardLGCode = wardLGCode;
	}

	public String getWardLGCode() {
		return wardLGCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public void setBhuCode(String bhuCode) {
		this.bhuCode = bhuCode;
	}

	public String getBhuCode() {
		return bhuCode;
	}

	public void setTotalKhasra(String totalKhasra) {
		this.totalKhasra = totalKhasra;
	}

	public String getTotalKhasra() {
		return totalKhasra;
	}

	public void setHalkaNameE(String halkaNameE) {
		this.halkaNameE = halkaNameE;
	}

	public String getHalkaNameE() {
		return halkaNameE;
	}

	public void setTehCode(String tehCode) {
		this.tehCode = tehCode;
	}

	public String getTehCode() {
		return tehCode;
	}

	public void setDistrictLGCode(String districtLGCode) {
		this.districtLGCode = districtLGCode;
	}

	public String getDistrictLGCode() {
		return districtLGCode;
	}

	public void setHalkaNameH(String halkaNameH) {
		this.halkaNameH = halkaNameH;
	}

	public String getHalkaNameH() {
		return halkaNameH;
	}

	/**
	 * Returns the raw text. Null means the key was missing or null in the JSON.
	 */
	public String getIsFinalised() {
		return isFinalised;
	}

	public void setIsFinalised(String isFinalised) {
		this.isFinalised = isFinalised;
	}

	/**
	 * The accessor names follow the JavaBeans boolean style, isX and setX. Gson reads and writes
	 * fields directly, so these names have no effect on the JSON key, which stays
	 * Is_For_Finalisation_Only.
	 */
	public boolean isForFinalisationOnly() {
		return isForFinalisationOnly;
	}

	/**
	 * The parameter name differs from the field, so the assignment needs no this qualifier.
	 */
	public void setForFinalisationOnly(boolean forFinalisationOnly) {
		isForFinalisationOnly = forFinalisationOnly;
	}
}
