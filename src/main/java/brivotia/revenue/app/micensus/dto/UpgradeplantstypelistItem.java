/*
 * Holds one upgrade plant type option, with an id, name, code and active flag, which Gson fills by
 * the @SerializedName keys. toString gives just the name, which makes the object print as its
 * label.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class UpgradeplantstypelistItem{

	@SerializedName("UpgradePlantsTypeName")
	private String upgradePlantsTypeName;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("UpgradePlantsTypeId")
	private int upgradePlantsTypeId;

	@SerializedName("UpgradePlantsTypeCode")
	private String upgradePlantsTypeCode;

	public void setUpgradePlantsTypeName(String upgradePlantsTypeName){
		this.upgradePlantsTypeName = upgradePlantsTypeName;
	}

	public String getUpgradePlantsTypeName(){
		return upgradePlantsTypeName;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setUpgradePlantsTypeId(int upgradePlantsTypeId){
		this.upgradePlantsTypeId = upgradePlantsTypeId;
	}

	public int getUpgradePlantsTypeId(){
		return upgradePlantsTypeId;
	}

	public void setUpgradePlantsTypeCode(String upgradePlantsTypeCode){
		this.upgradePlantsTypeCode = upgradePlantsTypeCode;
	}

	public String getUpgradePlantsTypeCode(){
		return upgradePlantsTypeCode;
	}

	/**
	 * Returns the name alone, or null when the JSON left it out.
	 */
	@Override
	public String toString() {
		return upgradePlantsTypeName;
	}
}
