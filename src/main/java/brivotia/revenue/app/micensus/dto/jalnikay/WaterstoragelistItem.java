/*
 * Holds one entry of the waterstoragelist array in WaterBodyResponse. It is a separate class from
 * StoragelistItem, though alike in shape, and Gson binds it from its own WaterStorage keys.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class WaterstoragelistItem{

	/**
	 * A non-numeric WaterStorageId value makes Gson throw JsonSyntaxException for the whole reply;
	 * a missing one leaves 0.
	 */
	@SerializedName("WaterStorageId")
	private int waterStorageId;

	@SerializedName("WaterStorageCode")
	private String waterStorageCode;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("WaterStorageName")
	private String waterStorageName;

	public void setWaterStorageId(int waterStorageId){
		this.waterStorageId = waterStorageId;
	}

	public int getWaterStorageId(){
		return waterStorageId;
	}

	public void setWaterStorageCode(String waterStorageCode){
		this.waterStorageCode = waterStorageCode;
	}

	public String getWaterStorageCode(){
		return waterStorageCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setWaterStorageName(String waterStorageName){
		this.waterStorageName = waterStorageName;
	}

	public String getWaterStorageName(){
		return waterStorageName;
	}

	/**
	 * Returns waterStorageName only and leaves out the id and code.
	 */
	@Override
 	public String toString(){
		return waterStorageName;
	}
}
