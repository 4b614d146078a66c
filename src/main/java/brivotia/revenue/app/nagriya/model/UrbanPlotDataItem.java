/*
 * Holds one entry of the list inside UrbanInput, pairing an old and a new plot number with user,
 * owner and village code values. All five fields are plain text with no checks, so null or empty
 * values pass straight through to whatever reads or serialises the item.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UrbanPlotDataItem {

	@SerializedName("New_CLRPlotNo")
	private String newCLRPlotNo;

	@SerializedName("Old_CLRPlotNo")
	private String oldCLRPlotNo;

	@SerializedName("UserName")
	private String userName;

	@SerializedName("OwnerGuId")
	private String ownerGuId;

	/**
	 * Kept as text, while UrbanInfoItem's soi_village_lgd_code is an int. Copying a value between
	 * the two needs parsing in one direction and formatting in the other.
	 */
	@SerializedName("Village_LGDCode")
	private String villageLGDCode;

	public void setNewCLRPlotNo(String newCLRPlotNo){
		this.newCLRPlotNo = newCLRPlotNo;
	}

	public String getNewCLRPlotNo(){
		return newCLRPlotNo;
	}

	public void setOldCLRPlotNo(String oldCLRPlotNo){
		this.oldCLRPlotNo = oldCLRPlotNo;
	}

	public String getOldCLRPlotNo(){
		return oldCLRPlotNo;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setOwnerGuId(String ownerGuId){
		this.ownerGuId = ownerGuId;
	}

	public String getOwnerGuId(){
		return ownerGuId;
	}

	public void setVillageLGDCode(String villageLGDCode){
		this.villageLGDCode = villageLGDCode;
	}

	public String getVillageLGDCode(){
		return villageLGDCode;
	}

	@Override
 	public String toString(){
		// Labels are lower-cased forms of the keys and values are quoted, so the output is for
		// reading logs and is not JSON Gson could parse back.
		return 
			"PlotDataItem{" + 
			"new_CLRPlotNo = '" + newCLRPlotNo + '\'' + 
			",old_CLRPlotNo = '" + oldCLRPlotNo + '\'' + 
			",userName = '" + userName + '\'' + 
			",ownerGuId = '" + ownerGuId + '\'' +
			",village_LGDCode = '" + villageLGDCode + '\'' +
			"}";
		}
}
