/*
 * Holds one JSON record that Gson fills field by field from the keys named in each annotation; the
 * getters and setters only read and write those fields, with no conversion or checks. Most values
 * are kept as text, so callers must parse any code or flag before comparing it. The one
 * unannotated field is not tied to a JSON key by annotation and is meant to be set by the app
 * after parsing.
 */
package brivotia.revenue.app.girdavari.ror_entry.dto;

import com.google.gson.annotations.SerializedName;

public class AttributesItem{

	@SerializedName("UserName")
	private String userName;

	@SerializedName("filename")
	private String filename;

	@SerializedName("mapped_file")
	private String mappedFile;

	@SerializedName("Is_mapfile_Created")
	private String isMapfileCreated;

	@SerializedName("VillName_E")
	private String villNameE;

	@SerializedName("UserId")
	private String userId;

	@SerializedName("VillName_H")
	private String villNameH;

	@SerializedName("last_updated_on")
	private String lastUpdatedOn;

	@SerializedName("DistName_H")
	private String distNameH;

	@SerializedName("TehName_H")
	private String tehNameH;

	/**
	 * This is the only numeric field here: Gson accepts a JSON number or numeric text for it and
	 * fails the whole parse on text such as "abc", and a missing key leaves it at 0, so 0 cannot
	 * be told apart from absent.
	 */
	@SerializedName("DistCode")
	private int distCode;

	@SerializedName("Bhucode")
	private String bhucode;

	/**
	 * With no annotation, Gson matches this field by its own name "isdownloaded" under default
	 * naming, so a response key spelled differently never reaches it and it stays null until
	 * setIsdownloaded is called.
	 */
	private String isdownloaded;

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setFilename(String filename){
		this.filename = filename;
	}

	public String getFilename(){
		return filename;
	}

	public void setMappedFile(String mappedFile){
		this.mappedFile = mappedFile;
	}

	public String getMappedFile(){
		return mappedFile;
	}

	public void setIsMapfileCreated(String isMapfileCreated){
		this.isMapfileCreated = isMapfileCreated;
	}

	public String getIsMapfileCreated(){
		return isMapfileCreated;
	}

	public void setVillNameE(String villNameE){
		this.villNameE = villNameE;
	}

	public String getVillNameE(){
		return villNameE;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setVillNameH(String villNameH){
		this.villNameH = villNameH;
	}

	public String getVillNameH(){
		return villNameH;
	}

	public void setLastUpdatedOn(String lastUpdatedOn){
		this.lastUpdatedOn = lastUpdatedOn;
	}

	public String getLastUpdatedOn(){
		return lastUpdatedOn;
	}

	public void setDistNameH(String distNameH){
		this.distNameH = distNameH;
	}

	public String getDistNameH(){
		return distNameH;
	}

	public void setTehNameH(String tehNameH){
		this.tehNameH = tehNameH;
	}

	public String getTehNameH(){
		return tehNameH;
	}

	public void setDistCode(int distCode){
		this.distCode = distCode;
	}

	public int getDistCode(){
		return distCode;
	}

	public void setBhucode(String bhucode){
		this.bhucode = bhucode;
	}

	public String getBhucode(){
		return bhucode;
	}

	/**
	 * Returns the stored text as is, which is null until set or parsed.
	 */
	public String getIsdownloaded() {
		return isdownloaded;
	}

	public void setIsdownloaded(String isdownloaded) {
		this.isdownloaded = isdownloaded;
	}
}
