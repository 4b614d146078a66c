/*
 * Holds one scheme entry, a name, id, code and active flag, that Gson fills from the JSON keys
 * given in the annotations, with toString returning only the name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and missing keys leave
 * null, 0 or false.
 */
public class PermanentlynotusingschemelistItem{

	@SerializedName("PermanentlyNotUsingSchemeName")
	private String permanentlyNotUsingSchemeName;

	@SerializedName("PermanentlyNotUsingSchemeId")
	private int permanentlyNotUsingSchemeId;

	@SerializedName("PermanentlyNotUsingSchemeCode")
	private String permanentlyNotUsingSchemeCode;

	@SerializedName("IsActive")
	private boolean isActive;

	public void setPermanentlyNotUsingSchemeName(String permanentlyNotUsingSchemeName){
		this.permanentlyNotUsingSchemeName = permanentlyNotUsingSchemeName;
	}

	public String getPermanentlyNotUsingSchemeName(){
		return permanentlyNotUsingSchemeName;
	}

	public void setPermanentlyNotUsingSchemeId(int permanentlyNotUsingSchemeId){
		this.permanentlyNotUsingSchemeId = permanentlyNotUsingSchemeId;
	}

	public int getPermanentlyNotUsingSchemeId(){
		return permanentlyNotUsingSchemeId;
	}

	public void setPermanentlyNotUsingSchemeCode(String permanentlyNotUsingSchemeCode){
		this.permanentlyNotUsingSchemeCode = permanentlyNotUsingSchemeCode;
	}

	public String getPermanentlyNotUsingSchemeCode(){
		return permanentlyNotUsingSchemeCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	/**
	 * Returns only the scheme name, so any text built from this object shows the name alone, or
	 * null when the key was absent.
	 */
	@Override
 	public String toString(){
		return
			permanentlyNotUsingSchemeName;
			}
}
