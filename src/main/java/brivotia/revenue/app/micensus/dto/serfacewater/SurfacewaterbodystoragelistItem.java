/*
 * Holds one waterbody-storage lookup entry that Gson fills from the keys WaterbodyStorageCode,
 * IsActive, WaterbodyStorageId and WaterbodyStorageName. toString returns only the name.
 */
package brivotia.revenue.app.micensus.dto.serfacewater;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SurfacewaterbodystoragelistItem {

	@SerializedName("WaterbodyStorageCode")
	private String waterbodyStorageCode;

	/**
	 * Left false when the IsActive key is absent.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	/**
	 * A primitive int, so it reads 0 when WaterbodyStorageId is missing, which cannot be told
	 * apart from a real id 0.
	 */
	@SerializedName("WaterbodyStorageId")
	private int waterbodyStorageId;

	@SerializedName("WaterbodyStorageName")
	private String waterbodyStorageName;

	public void setWaterbodyStorageCode(String waterbodyStorageCode) {
		this.waterbodyStorageCode = waterbodyStorageCode;
	}

	public String getWaterbodyStorageCode() {
		return waterbodyStorageCode;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setWaterbodyStorageId(int waterbodyStorageId) {
		this.waterbodyStorageId = waterbodyStorageId;
	}

	public int getWaterbodyStorageId() {
		return waterbodyStorageId;
	}

	public void setWaterbodyStorageName(String waterbodyStorageName) {
		this.waterbodyStorageName = waterbodyStorageName;
	}

	public String getWaterbodyStorageName() {
		return waterbodyStorageName;
	}

	/**
	 * Returns the stored name directly, so a missing WaterbodyStorageName makes this return null
	 * rather than an empty string.
	 */
	@Override
	public String toString() {
		return waterbodyStorageName;
	}
}
