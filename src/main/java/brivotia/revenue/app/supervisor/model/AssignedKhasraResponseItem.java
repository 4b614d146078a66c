/*
 * A Gson-mapped response holding assignment totals and a per-village list of khasra numbers. Each
 * field is bound to its JSON key by @SerializedName, spelling included, so renaming a Java field
 * leaves the mapping intact, while editing the annotation string breaks it.
 */
package brivotia.revenue.app.supervisor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignedKhasraResponseItem {

	/**
	 * The totals are kept as text exactly as received, so callers parse them if they need numbers.
	 */
	@SerializedName("TotalSurveyedKHasra")
	private String totalSurveyedKHasra;

	@SerializedName("TotalVillageAissgned")
	private String totalVillageAissgned;

	/**
	 * Null when the key is absent from the JSON.
	 */
	@SerializedName("LstBhucodeAndKhasraList")
	private List<LstBhucodeAndKhasraListItem> lstBhucodeAndKhasraList;

	@SerializedName("TotalKhasraAssigned")
	private String totalKhasraAssigned;

	public void setTotalSurveyedKHasra(String totalSurveyedKHasra){
		this.totalSurveyedKHasra = totalSurveyedKHasra;
	}

	public String getTotalSurveyedKHasra(){
		return totalSurveyedKHasra;
	}

	public void setTotalVillageAissgned(String totalVillageAissgned){
		this.totalVillageAissgned = totalVillageAissgned;
	}

	public String getTotalVillageAissgned(){
		return totalVillageAissgned;
	}

	public void setLstBhucodeAndKhasraList(List<LstBhucodeAndKhasraListItem> lstBhucodeAndKhasraList){
		this.lstBhucodeAndKhasraList = lstBhucodeAndKhasraList;
	}

	public List<LstBhucodeAndKhasraListItem> getLstBhucodeAndKhasraList(){
		return lstBhucodeAndKhasraList;
	}

	public void setTotalKhasraAssigned(String totalKhasraAssigned){
		this.totalKhasraAssigned = totalKhasraAssigned;
	}

	public String getTotalKhasraAssigned(){
		return totalKhasraAssigned;
	}

}
