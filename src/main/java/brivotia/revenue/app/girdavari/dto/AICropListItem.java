/*
 * Gson-mapped entry of an AI crop list that holds crop, location and confidence details, all as
 * strings. Gson matches JSON keys through the @SerializedName values, not the field names. Fields
 * can be renamed freely, but the annotation strings must stay exactly as the server sends them.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class AICropListItem {

	@SerializedName("CropId")
	private String CropId;

	@SerializedName("CropCategory")
	private String CropCategory;

	/**
	 * Area arrives as text, so callers parse it before any arithmetic.
	 */
	@SerializedName("Area")
	private String area;

	@SerializedName("CropName")
	private String cropName;

	@SerializedName("VillageCode")
	private String villageCode;

	/**
	 * The key is spelled Confidense_Per; changing the spelling here would leave the field null
	 * after parsing.
	 */
	@SerializedName("Confidense_Per")
	private String confidensePer;

	@SerializedName("KhasraNo")
	private String khasraNo;

	public void setCropId(String CropId){
		this.CropId = CropId;
	}

	public String getCropId(){
		return CropId;
	}

	public void setCropCategory(String CropCategory){
		this.CropCategory = CropCategory;
	}

	public String getCropCategory(){
		return CropCategory;
	}

	public void setArea(String area){
		this.area = area;
	}

	public String getArea(){
		return area;
	}

	public void setCropName(String cropName){
		this.cropName = cropName;
	}

	public String getCropName(){
		return cropName;
	}

	public void setVillageCode(String villageCode){
		this.villageCode = villageCode;
	}

	public String getVillageCode(){
		return villageCode;
	}

	public void setConfidensePer(String confidensePer){
		this.confidensePer = confidensePer;
	}

	public String getConfidensePer(){
		return confidensePer;
	}

	public void setKhasraNo(String khasraNo){
		this.khasraNo = khasraNo;
	}

	public String getKhasraNo(){
		return khasraNo;
	}
}
