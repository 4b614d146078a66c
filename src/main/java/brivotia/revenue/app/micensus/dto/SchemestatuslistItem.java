/*
 * Holds one scheme status entry that Gson binds to the annotated JSON keys. toString shows only
 * the status name, so the status appears as text under that name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class SchemestatuslistItem{

	/**
	 * A missing SchemeStatusId leaves this at 0, which cannot be told apart from a real id of 0.
	 */
	@SerializedName("SchemeStatusId")
	private int schemeStatusId;

	@SerializedName("SchemeStatusCode")
	private String schemeStatusCode;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("SchemeStatusName")
	private String schemeStatusName;

	public void setSchemeStatusId(int schemeStatusId){
		this.schemeStatusId = schemeStatusId;
	}

	public int getSchemeStatusId(){
		return schemeStatusId;
	}

	public void setSchemeStatusCode(String schemeStatusCode){
		this.schemeStatusCode = schemeStatusCode;
	}

	public String getSchemeStatusCode(){
		return schemeStatusCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setSchemeStatusName(String schemeStatusName){
		this.schemeStatusName = schemeStatusName;
	}

	public String getSchemeStatusName(){
		return schemeStatusName;
	}

	/**
	 * Yields null when SchemeStatusName was absent from the JSON.
	 */
	@Override
	public String toString() {
		return schemeStatusName;
	}
}
