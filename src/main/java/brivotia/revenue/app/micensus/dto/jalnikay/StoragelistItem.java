/*
 * Holds one entry of the storagelist array in WaterBodyResponse, which Gson reads into a name, a
 * code, an active flag and an int id.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class StoragelistItem{

	@SerializedName("StorageName")
	private String storageName;

	@SerializedName("StorageCode")
	private String storageCode;

	@SerializedName("IsActive")
	private boolean isActive;

	/**
	 * A missing StorageId key leaves 0, so this field alone cannot tell an absent id from an
	 * explicit id of 0.
	 */
	@SerializedName("StorageId")
	private int storageId;

	public void setStorageName(String storageName){
		this.storageName = storageName;
	}

	public String getStorageName(){
		return storageName;
	}

	public void setStorageCode(String storageCode){
		this.storageCode = storageCode;
	}

	public String getStorageCode(){
		return storageCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setStorageId(int storageId){
		this.storageId = storageId;
	}

	public int getStorageId(){
		return storageId;
	}

	@Override
 	public String toString(){
		return storageName;
	}
}
