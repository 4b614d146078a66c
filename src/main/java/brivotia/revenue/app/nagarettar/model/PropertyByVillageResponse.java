/*
 * Models a property lookup reply that Gson fills from JSON. Each @SerializedName maps an exact,
 * case-sensitive key such as "ResponseCode" or "Info" onto a field. Renaming a Java field
 * therefore leaves the wire format unchanged, while editing an annotation value changes which key
 * is matched. The outer object carries the status code, the message and a list of Info rows. Both
 * classes implement Serializable, so a whole response can be written through Java serialization.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PropertyByVillageResponse implements Serializable{

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("Message")
	private String message;

	/**
	 * Null when the JSON has no "Info" key, and an empty list when the key holds an empty array,
	 * so callers need both checks.
	 */
	@SerializedName("Info")
	private List<Info> info;

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setInfo(List<Info> info){
		this.info = info;
	}

	public List<Info> getInfo(){
		return info;
	}

	/**
	 * Non-static inner class, so each Info keeps a hidden reference to its enclosing response and
	 * must be created from one, as in response.new Info(). Java serialization of an Info therefore
	 * writes that outer object too.
	 */
	public class Info implements Serializable{

		@SerializedName("House_no")
		private String houseNo;

		/**
		 * Field names copy the JSON keys with a lowered first letter, and the accessors capitalise
		 * them again, so pSOBJECTKEY is read through getPSOBJECTKEY and uIDNo through getUIDNo.
		 */
		@SerializedName("PSOBJECTKEY")
		private String pSOBJECTKEY;

		@SerializedName("F_HName")
		private String fHName;

		@SerializedName("Owner_Name")
		private String ownerName;

		@SerializedName("Extra_1")
		private String extra1;

		@SerializedName("Property_ID")
		private String propertyID;

		@SerializedName("ULB_Name")
		private String uLBName;

		@SerializedName("Extra_2")
		private String extra2;

		@SerializedName("ULB_Coloney")
		private String uLBColoney;

		@SerializedName("Village_Code")
		private String villageCode;

		@SerializedName("ULB_Ward")
		private String uLBWard;

		@SerializedName("UID_No")
		private String uIDNo;

		@SerializedName("ULB_Zone")
		private String uLBZone;

		/**
		 * Every attribute here, this one included, is kept as a raw string with no format or
		 * length check.
		 */
		@SerializedName("Mobile_No")
		private String mobileNo;

		public void setUIDNo(String uIDNo){
			this.uIDNo = uIDNo;
		}

		public String getUIDNo(){
			return uIDNo;
		}

		public void setULBZone(String uLBZone){
			this.uLBZone = uLBZone;
		}

		public String getULBZone(){
			return uLBZone;
		}

		public void setULBName(String uLBName){
			this.uLBName = uLBName;
		}

		public String getULBName(){
			return uLBName;
		}

		public void setExtra2(String extra2){
			this.extra2 = extra2;
		}

		public String getExtra2(){
			return extra2;
		}

		public void setExtra1(String extra1){
			this.extra1 = extra1;
		}

		public String getExtra1(){
			return extra1;
		}

		public void setPSOBJECTKEY(String pSOBJECTKEY){
			this.pSOBJECTKEY = pSOBJECTKEY;
		}

		public String getPSOBJECTKEY(){
			return pSOBJECTKEY;
		}

		public void setOwnerName(String ownerName){
			this.ownerName = ownerName;
		}

		public String getOwnerName(){
			return ownerName;
		}

		public void setPropertyID(String propertyID){
			this.propertyID = propertyID;
		}

		public String getPropertyID(){
			return propertyID;
		}

		public void setULBWard(String uLBWard){
			this.uLBWard = uLBWard;
		}

		public String getULBWard(){
			return uLBWard;
		}

		public void setHouseNo(String houseNo){
			this.houseNo = houseNo;
		}

		public String getHouseNo(){
			return houseNo;
		}

		public void setFHName(String fHName){
			this.fHName = fHName;
		}

		public String getFHName(){
			return fHName;
		}

		public void setMobileNo(String mobileNo){
			this.mobileNo = mobileNo;
		}

		public String getMobileNo(){
			return mobileNo;
		}

		public void setULBColoney(String uLBColoney){
			this.uLBColoney = uLBColoney;
		}

		public String getULBColoney(){
			return uLBColoney;
		}

		public void setVillageCode(String villageCode){
			this.villageCode = villageCode;
		}

		public String getVillageCode(){
			return villageCode;
		}
	}
}
