/*
 * Gson-mapped tally row that, for each water body category (reservoir, lake, pond, hodge, water
 * conservation scheme, other, and an overall total), holds a plain count alongside in-process and
 * submitted counts. It also carries ward identifiers: number, Hindi name, English name and LGD
 * code. Every field is a plain value with a getter and setter, so the object has no logic and the
 * numbers stay exactly as the server sends them. It implements Serializable, so instances can also
 * go through Java object serialization.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization writes the object without extra
 * work; a field of a type that is not serializable would make writing it fail.
 */
public class CalculationwaterbodiescountlistItem implements Serializable {

    /**
     * Gson matches these annotated key names exactly, so a key spelled differently by the server
     * leaves its field at 0 or null rather than raising an error.
     */
    @SerializedName("TotalInProcess")
    private int totalInProcess;

    @SerializedName("TotalSubmitted")
    private int totalSubmitted;
    @SerializedName("ReservoirSubmitted")
    private int reservoirSubmitted;

    @SerializedName("Reservoir")
    private int reservoir;

    @SerializedName("ReservoirInProcess")
    private int reservoirInProcess;

    @SerializedName("Lake")
    private int lake;

    @SerializedName("LakeInProcess")
    private int lakeInProcess;
    @SerializedName("LakeSubmitted")
    private int lakeSubmitted;
    
    


	@SerializedName("OtherInProcess")
    private int otherInProcess;
	
	@SerializedName("OtherSubmitted")
    private int otherSubmitted;
	
	@SerializedName("Pond")
    private int pond;
	
	@SerializedName("PondSubmitted")
    private int pondSubmitted;

    @SerializedName("PondInProcess")
    private int pondInProcess;
    
    @SerializedName("HodgeSubmitted")
    private int hodgeSubmitted;
    
    @SerializedName("Hodge")
    private int hodge;

    @SerializedName("HodgeInProcess")
    private int hodgeInProcess;
    
    @SerializedName("WaterConservationScheme")
    private int waterConservationScheme;

    /**
     * Ward values are kept as text, so a ward number such as 007 keeps its leading zeros, and each
     * one stays null when its key is absent.
     */
    @SerializedName("WardNumber")
    private String wardNumber;

    @SerializedName("WardNameHindi")
    private String wardNameHindi;

    @SerializedName("WardNameEnglish")
    private String wardNameEnglish;

    @SerializedName("WardCodeLGD")
    private String wardCodeLGD;

    private int id;

    private int ShehariCreatorId;
    
    @SerializedName("WaterConservationSchemeSubmitted")
    private int waterConservationSchemeSubmitted;

    @SerializedName("WaterConservationSchemeInProcess")
    private int waterConservationSchemeInProcess;

    /**
     * Total is stored as sent, and nothing here derives it from the per-category counts, so a
     * caller who needs a sum must add the fields itself.
     */
    @SerializedName("Total")
    private int total;

    @SerializedName("Other")
    private int other;




	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getShehariCreatorId() {
		return ShehariCreatorId;
	}

	/**
	 * The parameter's name differs from the field only in the case of its first letter, so the
	 * plain assignment reaches the field without a this. qualifier.
	 */
	public void setShehariCreatorId(int shehariCreatorId) {
		ShehariCreatorId = shehariCreatorId;
	}

	public int getTotalInProcess() {
		return totalInProcess;
	}

	public void setTotalInProcess(int totalInProcess) {
		this.totalInProcess = totalInProcess;
	}

	public int getTotalSubmitted() {
		return totalSubmitted;
	}

	public void setTotalSubmitted(int totalSubmitted) {
		this.totalSubmitted = totalSubmitted;
	}

	public int getReservoir() {
		return reservoir;
	}

	public void setReservoir(int reservoir) {
		this.reservoir = reservoir;
	}

	public int getReservoirInProcess() {
		return reservoirInProcess;
	}

	public void setReservoirInProcess(int reservoirInProcess) {
		this.reservoirInProcess = reservoirInProcess;
	}

	public int getLake() {
		return lake;
	}

	public void setLake(int lake) {
		this.lake = lake;
	}

	public int getLakeInProcess() {
		return lakeInProcess;
	}

	public void setLakeInProcess(int lakeInProcess) {
		this.lakeInProcess = lakeInProcess;
	}

	public int getLakeSubmitted() {
		return lakeSubmitted;
	}

	public void setLakeSubmitted(int lakeSubmitted) {
		this.lakeSubmitted = lakeSubmitted;
	}

	public int getPondInProcess() {
		return pondInProcess;
	}

	public void setPondInProcess(int pondInProcess) {
		this.pondInProcess = pondInProcess;
	}

	public int getHodgeSubmitted() {
		return hodgeSubmitted;
	}

	public void setHodgeSubmitted(int hodgeSubmitted) {
		this.hodgeSubmitted = hodgeSubmitted;
	}

	public int getWaterConservationScheme() {
		return waterConservationScheme;
	}

	public void setWaterConservationScheme(int waterConservationScheme) {
		this.waterConservationScheme = waterConservationScheme;
	}

	public int getPondSubmitted() {
		return pondSubmitted;
	}

	public void setPondSubmitted(int pondSubmitted) {
		this.pondSubmitted = pondSubmitted;
	}

	public int getReservoirSubmitted() {
		return reservoirSubmitted;
	}

	public void setReservoirSubmitted(int reservoirSubmitted) {
		this.reservoirSubmitted = reservoirSubmitted;
	}

	public int getOtherInProcess() {
		return otherInProcess;
	}

	public void setOtherInProcess(int otherInProcess) {
		this.otherInProcess = otherInProcess;
	}

	public int getOtherSubmitted() {
		return otherSubmitted;
	}

	public void setOtherSubmitted(int otherSubmitted) {
		this.otherSubmitted = otherSubmitted;
	}

	public int getHodge() {
		return hodge;
	}

	public void setHodge(int hodge) {
		this.hodge = hodge;
	}

	public int getHodgeInProcess() {
		return hodgeInProcess;
	}

	public void setHodgeInProcess(int hodgeInProcess) {
		this.hodgeInProcess = hodgeInProcess;
	}

	public String getWardNumber() {
		return wardNumber;
	}

	public void setWardNumber(String wardNumber) {
		this.wardNumber = wardNumber;
	}

	public String getWardNameHindi() {
		return wardNameHindi;
	}

	public void setWardNameHindi(String wardNameHindi) {
		this.wardNameHindi = wardNameHindi;
	}

	public String getWardNameEnglish() {
		return wardNameEnglish;
	}

	public void setWardNameEnglish(String wardNameEnglish) {
		this.wardNameEnglish = wardNameEnglish;
	}

	public String getWardCodeLGD() {
		return wardCodeLGD;
	}

	public void setWardCodeLGD(String wardCodeLGD) {
		this.wardCodeLGD = wardCodeLGD;
	}

	public int getPond() {
		return pond;
	}

	public void setPond(int pond) {
		this.pond = pond;
	}

	public int getWaterConservationSchemeSubmitted() {
		return waterConservationSchemeSubmitted;
	}

	public void setWaterConservationSchemeSubmitted(int waterConservationSchemeSubmitted) {
		this.waterConservationSchemeSubmitted = waterConservationSchemeSubmitted;
	}

	public int getWaterConservationSchemeInProcess() {
		return waterConservationSchemeInProcess;
	}

	public void setWaterConservationSchemeInProcess(int waterConservationSchemeInProcess) {
		this.waterConservationSchemeInProcess = waterConservationSchemeInProcess;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getOther() {
		return other;
	}

	public void setOther(int other) {
		this.other = other;
	}


}
