/*
 * Holds a user's role and the village and ward mappings returned for that user, which Gson reads
 * by the @SerializedName keys. Both mapping lists use the same element type,
 * VillagemappinglistItem.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserVillageListResponse{

	@SerializedName("UserRoleName")
	private String userRoleName;

	@SerializedName("UserRoleCode")
	private String userRoleCode;

	@SerializedName("UserRoleId")
	private int userRoleId;

	/**
	 * Stays null, not an empty list, when the response has no villagemappinglist key, so callers
	 * should check before iterating.
	 */
	@SerializedName("villagemappinglist")
	private List<VillagemappinglistItem> villagemappinglist;

	/**
	 * The Java name differs from the JSON key: Gson fills this from wardmappinglist, and renaming
	 * the annotation would leave it null.
	 */
	@SerializedName("wardmappinglist")
	private List<VillagemappinglistItem> wardlist;

	@SerializedName("UserId")
	private String userId;

	public void setUserRoleName(String userRoleName){
		this.userRoleName = userRoleName;
	}

	public String getUserRoleName(){
		return userRoleName;
	}

	public void setUserRoleCode(String userRoleCode){
		this.userRoleCode = userRoleCode;
	}

	public String getUserRoleCode(){
		return userRoleCode;
	}

	public void setUserRoleId(int userRoleId){
		this.userRoleId = userRoleId;
	}

	public int getUserRoleId(){
		return userRoleId;
	}

	public void setVillagemappinglist(List<VillagemappinglistItem> villagemappinglist){
		this.villagemappinglist = villagemappinglist;
	}

	public List<VillagemappinglistItem> getVillagemappinglist(){
		return villagemappinglist;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public List<VillagemappinglistItem> getWardlist() {
		return wardlist;
	}

	public void setWardlist(List<VillagemappinglistItem> wardlist) {
		this.wardlist = wardlist;
	}

	/**
	 * Prints every field except the ward list.
	 */
	@Override
 	public String toString(){
		return 
			"UserVillageListResponse{" + 
			"userRoleName = '" + userRoleName + '\'' + 
			",userRoleCode = '" + userRoleCode + '\'' + 
			",userRoleId = '" + userRoleId + '\'' + 
			",villagemappinglist = '" + villagemappinglist + '\'' + 
			",userId = '" + userId + '\'' + 
			"}";
		}
}
