/*
 * Gson target for a response with a ResponseCode, a Message and an Info list of property rows.
 * Each row maps keys such as Property_ID, Owner_Name, ULB_Ward and Village_Code to String fields.
 * The @SerializedName values fix the JSON keys, so renaming a Java field keeps the wire format,
 * but editing an annotation changes it. Nothing checks the code or message, and a missing key
 * leaves its field null; a missing Info key makes getInfo return null, not an empty list.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PropertyByVillageResponse implements Serializable {

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("Message")
	private String message;

	@SerializedName("Info")
	private List<Info> info;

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
	 * A non-static inner class, so each Info keeps a hidden reference to an enclosing
	 * PropertyByVillageResponse. Because both types are Serializable, Java serialization of an
	 * Info also writes that outer reference.
	 */
	public class Info  implements Serializable{

		/**
		 * Each field takes its key from its annotation rather than its own name, e.g. UID_No fills
		 * uIDNo and ULB_Coloney fills uLBColoney.
		 */
		@SerializedName("Extra_1")
		private String extra1;

		@SerializedName("Extra_2")
		private String extra2;

		@SerializedName("PSOBJECTKEY")
		private String  pSOBJECTKEY;

		@SerializedName("Owner_Name")
		private String ownerName;

		@SerializedName("Property_ID")
		private String propertyID;

		@SerializedName("ULB_Ward")
		private String uLBWard;

		@SerializedName("House_no")
		private String houseNo;

		@SerializedName("F_HName")
		private String fHName;

		@SerializedName("UID_No")
		private String uIDNo;

		@SerializedName("Mobile_No")
		private String mobileNo;

		@SerializedName("ULB_Coloney")
		private String uLBColoney;

		@SerializedName("ULB_Zone")
		private String uLBZone;

		@SerializedName("Village_Code")
		private String villageCode;

		@SerializedName("ULB_Name")
		private String uLBName;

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
