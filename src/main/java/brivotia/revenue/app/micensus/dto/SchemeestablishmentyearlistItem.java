/*
 * Holds one scheme establishment year entry mapped by Gson to and from JSON through the annotated
 * keys. toString shows only the year name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class SchemeestablishmentyearlistItem{

	@SerializedName("SchemeEstablishmentYearCode")
	private String schemeEstablishmentYearCode;

	/**
	 * A primitive boolean, so a JSON object that lacks IsActive leaves it false rather than null.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("SchemeEstablishmentYearName")
	private String schemeEstablishmentYearName;

	/**
	 * Primitive int, so an id missing from the JSON reads as 0.
	 */
	@SerializedName("SchemeEstablishmentYearId")
	private int schemeEstablishmentYearId;

	public void setSchemeEstablishmentYearCode(String schemeEstablishmentYearCode){
		this.schemeEstablishmentYearCode = schemeEstablishmentYearCode;
	}

	public String getSchemeEstablishmentYearCode(){
		return schemeEstablishmentYearCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setSchemeEstablishmentYearName(String schemeEstablishmentYearName){
		this.schemeEstablishmentYearName = schemeEstablishmentYearName;
	}

	public String getSchemeEstablishmentYearName(){
		return schemeEstablishmentYearName;
	}

	public void setSchemeEstablishmentYearId(int schemeEstablishmentYearId){
		this.schemeEstablishmentYearId = schemeEstablishmentYearId;
	}

	public int getSchemeEstablishmentYearId(){
		return schemeEstablishmentYearId;
	}

	/**
	 * Returns the name field as it is, which is null when the JSON carried no
	 * SchemeEstablishmentYearName.
	 */
	@Override
 	public String toString(){
		return
				schemeEstablishmentYearName;
	}
}
