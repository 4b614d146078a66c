/*
 * Gson-bound, Serializable reply that carries a response code, a message and a list of Info
 * entries, one per property. Each entry holds the owner name and F_HName, house and mobile
 * numbers, Property_ID, PSOBJECTKEY, UID_No, the ULB name, colony, ward and zone, a village code
 * and two extra values. Every Info value is a string. Info is an inner class rather than a static
 * nested one, so each instance is tied to an enclosing PropertyByVillageResponse.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PropertyByVillageResponse implements Serializable {

	/**
	 * Stays null when the "Info" key is absent, so it must be checked before iterating; an empty
	 * JSON array gives an empty list instead.
	 */
	@SerializedName("Info")
	private List<Info> info;

	@SerializedName("Message")
	private String message;

	@SerializedName("ResponseCode")
	private String responseCode;

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setInfo(List<Info> info) {
		this.info = info;
	}

	public List<Info> getInfo() {
		return info;
	}

	/**
	 * Because this is an inner class, Java serialization of an Info also writes its enclosing
	 * response, so both classes must implement Serializable for writing an entry to succeed.
	 */
	public class Info implements Serializable{

		@SerializedName("Extra_1")
		private String extra1;

		@SerializedName("Extra_2")
		private String extra2;

		@SerializedName("F_HName")
		private String fHName;

		@SerializedName("House_no")
		private String houseNo;

		@SerializedName("Mobile_No")
		private String mobileNo;

		@SerializedName("Owner_Name")
		private String ownerName;

		@SerializedName("PSOBJECTKEY")
		private String pSOBJECTKEY;

		@SerializedName("Property_ID")
		private String propertyID;

		@SerializedName("UID_No")
		private String uIDNo;

		/**
		 * The JSON key is spelled ULB_Coloney, and the field and its accessors keep that spelling.
		 * Renaming the field is fine as long as the annotation keeps the key unchanged.
		 */
		@SerializedName("ULB_Coloney")
		private String uLBColoney;

		@SerializedName("ULB_Name")
		private String uLBName;

		@SerializedName("ULB_Ward")
		private String uLBWard;

		@SerializedName("ULB_Zone")
		private String uLBZone;

		@SerializedName("Village_Code")
		private String villageCode;

		public void setUIDNo(String uIDNo) {
			this.uIDNo = uIDNo;
		}

		public String getUIDNo() {
			return uIDNo;
		}

		public void setULBZone(String uLBZone) {
			this.uLBZone = uLBZone;
		}

		public String getULBZone() {
			return uLBZone;
		}

		public void setULBName(String uLBName) {
			this.uLBName = uLBName;
		}

		public String getULBName() {
			return uLBName;
		}

		public void setExtra2(String extra2) {
			this.extra2 = extra2;
		}

		public String getExtra2() {
			return extra2;
		}

		public void setExtra1(String extra1) {
			this.extra1 = extra1;
		}

		public String getExtra1() {
			return extra1;
		}

		public void setPSOBJECTKEY(String pSOBJECTKEY) {
			this.pSOBJECTKEY = pSOBJECTKEY;
		}

		public String getPSOBJECTKEY() {
			return pSOBJECTKEY;
		}

		public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}

		public String getOwnerName() {
			return ownerName;
		}

		public void setPropertyID(String propertyID) {
			this.propertyID = propertyID;
		}

		public String getPropertyID() {
			return propertyID;
		}

		public void setULBWard(String uLBWard) {
			this.uLBWard = uLBWard;
		}

		public String getULBWard() {
			return uLBWard;
		}

		public void setHouseNo(String houseNo) {
			this.houseNo = houseNo;
		}

		public String getHouseNo() {
			return houseNo;
		}

		public void setFHName(String fHName) {
			this.fHName = fHName;
		}

		public String getFHName() {
			return fHName;
		}

		public void setMobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}

		public String getMobileNo() {
			return mobileNo;
		}

		public void setULBColoney(String uLBColoney) {
			this.uLBColoney = uLBColoney;
		}

		public String getULBColoney() {
			return uLBColoney;
		}

		public void setVillageCode(String villageCode) {
			this.villageCode = villageCode;
		}

		public String getVillageCode() {
			return villageCode;
		}
	}
}
