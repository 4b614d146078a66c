/*
 * Pairs a new and an old plot number with owner, user and village identifiers. All of these are
 * bound from JSON by Gson and stored as Strings. Instances are reached through the plotData list
 * of RuralInput.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralPlotDataItem {

	/**
	 * Together with Old_CLRPlotNo this forms the old-to-new pair for one plot. Either side is null
	 * when its key is absent.
	 */
	@SerializedName("New_CLRPlotNo")
	private String newCLRPlotNo;

	@SerializedName("Old_CLRPlotNo")
	private String oldCLRPlotNo;

	@SerializedName("OwnerGuId")
	private String ownerGuId;

	@SerializedName("UserName")
	private String userName;

	/**
	 * The village code is a String here, while RuralInfoItem holds it as an int. Convert one side
	 * before comparing the two.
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
