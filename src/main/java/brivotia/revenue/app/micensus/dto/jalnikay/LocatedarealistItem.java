/*
 * Holds one entry of the locatedarealist array in WaterBodyResponse; Gson binds the id, active
 * flag, name and code from their JSON keys.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class LocatedarealistItem{

	@SerializedName("LocatedAreaId")
	private int locatedAreaId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("LocatedAreaName")
	private String locatedAreaName;

	@SerializedName("LocatedAreaCode")
	private String locatedAreaCode;

	public void setLocatedAreaId(int locatedAreaId){
		this.locatedAreaId = locatedAreaId;
	}

	public int getLocatedAreaId(){
		return locatedAreaId;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setLocatedAreaName(String locatedAreaName){
		this.locatedAreaName = locatedAreaName;
	}

	public String getLocatedAreaName(){
		return locatedAreaName;
	}

	public void setLocatedAreaCode(String locatedAreaCode){
		this.locatedAreaCode = locatedAreaCode;
	}

	public String getLocatedAreaCode(){
		return locatedAreaCode;
	}

	/**
	 * Only locatedAreaName is returned, so printing the enclosing list shows names alone, for
	 * example [A, B] for two entries named A and B.
	 */
	@Override
 	public String toString(){
		return locatedAreaName;
	}
}
