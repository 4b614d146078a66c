/*
 * Holds one option for temporarily not using a scheme, with an id, name, code and active flag,
 * which Gson fills by the @SerializedName keys. toString returns only the name, so anything that
 * renders the object as text shows that name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class TemporarilynotusingschemelistItem{

	@SerializedName("TemporarilyNotUsingSchemeId")
	private int temporarilyNotUsingSchemeId;

	@SerializedName("TemporarilyNotUsingSchemeName")
	private String temporarilyNotUsingSchemeName;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("TemporarilyNotUsingSchemeCode")
	private String temporarilyNotUsingSchemeCode;

	public void setTemporarilyNotUsingSchemeId(int temporarilyNotUsingSchemeId){
		this.temporarilyNotUsingSchemeId = temporarilyNotUsingSchemeId;
	}

	public int getTemporarilyNotUsingSchemeId(){
		return temporarilyNotUsingSchemeId;
	}

	public void setTemporarilyNotUsingSchemeName(String temporarilyNotUsingSchemeName){
		this.temporarilyNotUsingSchemeName = temporarilyNotUsingSchemeName;
	}

	public String getTemporarilyNotUsingSchemeName(){
		return temporarilyNotUsingSchemeName;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	/**
	 * Gson fills this flag from the IsActive key; if the key is missing it stays false.
	 */
	public boolean isIsActive(){
		return isActive;
	}

	public void setTemporarilyNotUsingSchemeCode(String temporarilyNotUsingSchemeCode){
		this.temporarilyNotUsingSchemeCode = temporarilyNotUsingSchemeCode;
	}

	public String getTemporarilyNotUsingSchemeCode(){
		return temporarilyNotUsingSchemeCode;
	}

	/**
	 * Returns the bare name, which is null when the JSON had no TemporarilyNotUsingSchemeName.
	 */
	@Override
	public String toString() {
		return temporarilyNotUsingSchemeName;
	}
}
