/*
 * Holds one planning command area entry that Gson fills from JSON or writes back to it, with each
 * field bound to the key named in its annotation. toString gives only the area name, so wherever
 * the object is turned into text it appears as that name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class PlanningcommandarealistItem{

	/**
	 * Gson reads and writes the fields directly, so the annotated key decides the JSON key, not
	 * the Java field name or accessor; changing a key string breaks matching.
	 */
	@SerializedName("PlanningCommandAreaCode")
	private String planningCommandAreaCode;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("PlanningCommandAreaName")
	private String planningCommandAreaName;

	@SerializedName("PlanningCommandAreaId")
	private int planningCommandAreaId;

	public void setPlanningCommandAreaCode(String planningCommandAreaCode){
		this.planningCommandAreaCode = planningCommandAreaCode;
	}

	public String getPlanningCommandAreaCode(){
		return planningCommandAreaCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	/**
	 * The doubled "Is" in the name follows from the field being called isActive; Gson does not use
	 * this accessor.
	 */
	public boolean isIsActive(){
		return isActive;
	}

	public void setPlanningCommandAreaName(String planningCommandAreaName){
		this.planningCommandAreaName = planningCommandAreaName;
	}

	public String getPlanningCommandAreaName(){
		return planningCommandAreaName;
	}

	public void setPlanningCommandAreaId(int planningCommandAreaId){
		this.planningCommandAreaId = planningCommandAreaId;
	}

	public int getPlanningCommandAreaId(){
		return planningCommandAreaId;
	}

	@Override
	public String toString(){
		return
				planningCommandAreaName;
	}
}
