/*
 * Holds one entry of the buildbywualist array in WaterBodyResponse; Gson matches each JSON key
 * named in SerializedName to its private field, and toString yields only the name.
 */
package brivotia.revenue.app.micensus.dto.jalnikay;

import com.google.gson.annotations.SerializedName;

public class BuildbywualistItem{

	@SerializedName("BuildByWUACode")
	private String buildByWUACode;

	@SerializedName("BuildByWUAId")
	private int buildByWUAId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("BuildByWUAName")
	private String buildByWUAName;

	public void setBuildByWUACode(String buildByWUACode){
		this.buildByWUACode = buildByWUACode;
	}

	public String getBuildByWUACode(){
		return buildByWUACode;
	}

	public void setBuildByWUAId(int buildByWUAId){
		this.buildByWUAId = buildByWUAId;
	}

	public int getBuildByWUAId(){
		return buildByWUAId;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setBuildByWUAName(String buildByWUAName){
		this.buildByWUAName = buildByWUAName;
	}

	public String getBuildByWUAName(){
		return buildByWUAName;
	}

	/**
	 * Returns the name field unchanged, so a list of these prints as its names, and an entry whose
	 * JSON lacked BuildByWUAName gives null.
	 */
	@Override
 	public String toString(){
		return buildByWUAName;
	}
}
