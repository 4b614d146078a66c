/*
 * Gson reads the member records under "Info" and a text under "Message" into this object. Every
 * member field is a plain string copied as the server sent it. The response and each Info are
 * Serializable, so they can be written with Java serialisation. Because Info is a non-static inner
 * class, writing an Info also writes the response that encloses it.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Samagra family-register members of a village (or of one Samagra id); stored in
 * tbl_samagra_data_swamitva.
 */
public class SamagraMemberByVillageResponse implements Serializable {

	/**
	 * This is null when the reply carries no Info key. An empty JSON array gives an empty list
	 * instead.
	 */
	@SerializedName("Info")
	private List<Info> info;

	@SerializedName("Message")
	private String message;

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
	 * Each instance is one member row. Ids, dates and codes are not parsed here, so any checking
	 * or conversion is left to the code that reads them.
	 */
	public class Info implements Serializable {

		@SerializedName("Village_ID")
		private String villageID;

		@SerializedName("Name")
		private String name;

		@SerializedName("Ref")
		private String ref;

		@SerializedName("Gender")
		private String gender;

		@SerializedName("Father_Spouse_Name")
		private String fatherSpouseName;

		@SerializedName("Family_Id")
		private String familyId;

		/**
		 * The date of birth is kept in whatever text format the server used.
		 */
		@SerializedName("DoB")
		private String doB;

		@SerializedName("SamagraID")
		private String samagraID;

		@SerializedName("Address")
		private String address;

		@SerializedName("Relation")
		private String relation;

		@SerializedName("Cast")
		private String cast;

		public String getVillageID() {
			return villageID;
		}

		public void setVillageID(String villageID) {
			this.villageID = villageID;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRef() {
			return ref;
		}

		public void setRef(String ref) {
			this.ref = ref;
		}

		public String getGender() {
			return gender;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public String getFatherSpouseName() {
			return fatherSpouseName;
		}

		public void setFatherSpouseName(String fatherSpouseName) {
			this.fatherSpouseName = fatherSpouseName;
		}

		public String getFamilyId() {
			return familyId;
		}

		public void setFamilyId(String familyId) {
			this.familyId = familyId;
		}

		public String getDoB() {
			return doB;
		}

		public void setDoB(String doB) {
			this.doB = doB;
		}

		public String getSamagraID() {
			return samagraID;
		}

		public void setSamagraID(String samagraID) {
			this.samagraID = samagraID;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getRelation() {
			return relation;
		}

		public void setRelation(String relation) {
			this.relation = relation;
		}

		public String getCast() {
			return cast;
		}

		public void setCast(String cast) {
			this.cast = cast;
		}
	}
}
